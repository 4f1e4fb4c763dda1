/*
 * Builds chapter lists for three subjects and files each one under a header taken by position from
 * the header list given at construction. Physics goes under index 0, chemistry under index 1 and
 * mathematics under index 2, so callers must order their headers to match. Each chapter is a
 * SubjectChapters built from a display title, a second string and an int, kept in the order it was
 * added. The lists are created anew for each instance and stored in the inherited listDataChild.
 */
package pgc.elarn.pgcelearn.model.shortQuestionsModels;

import java.util.ArrayList;
import java.util.List;

import pgc.elarn.pgcelearn.model.elearn.SubjectChapters;

public class FSCPartOne extends ShortQuestionParent {



    /**
     * listDataHeader must hold at least three entries, or the get(2) in prepareLists throws
     * IndexOutOfBoundsException.
     */
    public FSCPartOne(List<String> listDataHeader) {
        super(listDataHeader);
        // Called after super(...) because Java runs the superclass constructor first; prepareLists
        // then reads the inherited listDataHeader and writes listDataChild.
        prepareLists();
    }

    /**
     * Uses only literal data plus the header list; the three put calls each use a different header
     * index, 0, 2 and 1.
     */
    private void prepareLists() {
        List<SubjectChapters> physics = new ArrayList<SubjectChapters>();
        // Arguments are title, second string, then int; list position, not the int, sets each
        // entry's place: Measurements sits at index 1 though its int is 0.
        physics.add(new SubjectChapters("Vectors And Equilibrium", "PhysicsOneVectorsAndEquilibrium", 1));
        physics.add(new SubjectChapters("Measurements", "Available Soons", 0));
        physics.add(new SubjectChapters("Motion and Force", "PhysicsOneMotionandForce", 2));
        physics.add(new SubjectChapters("Work and Energy", "PhysicsOneWorkandEnergy", 3));
        physics.add(new SubjectChapters("Circular Motion", "PhysicsOneCircularMotion", 4));
        physics.add(new SubjectChapters("Fluid Dynamics", "PhysicsOneFluidDynamics", 5));
        physics.add(new SubjectChapters("Oscillations", "Available Soons", 6));
        physics.add(new SubjectChapters("Waves", "PhysicsOneWaves", 7));
        physics.add(new SubjectChapters("Physical Optics", "Available Soons", 8));
        physics.add(new SubjectChapters("Optical Instruments", "PhysicsOneOpticalInstruments", 9));
        physics.add(new SubjectChapters("Heat and Thermodynamics", "", 10));
        // Physics is keyed by header 0; if the header list repeats a string at indexes 0, 1 or 2,
        // these puts share a key.
        listDataChild.put(listDataHeader.get(0), physics); // Header, Child data

        List<SubjectChapters> mathematics = new ArrayList<SubjectChapters>();
        mathematics.add(new SubjectChapters("Sets, Function and Groups", "MathematicsOneSetsFunctionandGroups", 52));
        mathematics.add(new SubjectChapters("Number systems", "MathematicsOneNumbersSystems", 51));
        mathematics.add(new SubjectChapters("Matrices and Determinants", "MathematicsOneMatrices", 53));
        mathematics.add(new SubjectChapters("Quadratic Equations", "MathematicsOneQuadraticEquations", 54));
        mathematics.add(new SubjectChapters("Partial Fraction", "MathematicsOnePartialFractions", 55));
        mathematics.add(new SubjectChapters("Sequences and Series", "MathematicsOneSequencesAndSeries", 56));
        mathematics.add(new SubjectChapters("Permutation combination and Probability", "MathematicsOnePermutationCombinationAndProbability", 57));
        mathematics.add(new SubjectChapters("Mathematical induction and Binomial Theorems", "MathematicsOneMathematicalInductionsandBinomialTheorem", 58));
        mathematics.add(new SubjectChapters("Fundamentals of trigonometry", "MathematicsOneFundamentalsofTrigonometry", 59));
        mathematics.add(new SubjectChapters("Trigonometric Identities Sum and difference of Angles", "MathematicsOneTrigonometricIdentities", 60));
        mathematics.add(new SubjectChapters("Trigonometric functions and their Graphs", "MathematicsOneTrigonometricFunctionsAndTheirGraphs", 61));
        mathematics.add(new SubjectChapters("Applications of Trigonometry", "MathematicsOneApplicationofTrigonometry", 62));
        mathematics.add(new SubjectChapters("Inverse Trigonometric Functions", "MathematicsOneInverseTrigonometricFunction", 63));
        mathematics.add(new SubjectChapters("Solutions of trigonometric Equation", "MathematicsOneSolutionsofTrigonometricEquations", 64));

        // Mathematics is keyed by header 2, not 1, so the third header must be the one that names
        // it.
        listDataChild.put(listDataHeader.get(2), mathematics); // Header, Child data

        List<SubjectChapters> chemistry = new ArrayList<SubjectChapters>();
        chemistry.add(new SubjectChapters("Basic Concepts", "ChemistryOneBasicConcepts", 26));
        chemistry.add(new SubjectChapters("Experimental Techniques in Chemistry", "ChemistryOneExperimentalTechniquesinChemistry", 27));
        chemistry.add(new SubjectChapters("Gasses", "ChemistryOneGasses", 28));
        chemistry.add(new SubjectChapters("Liquids and Solids", "ChemistryOneLiquidAndSolids", 29));
        chemistry.add(new SubjectChapters("Atomic Structure", "ChemistryOneAtomicStructure", 30));
        chemistry.add(new SubjectChapters("Chemical Bonding", "ChemistryOneCHEMICALBONDIMG", 31));
        chemistry.add(new SubjectChapters("Thermochemistry", "ChemistryOneTHERMOCHEMISTRY", 32));
        chemistry.add(new SubjectChapters("Chemical Equilibrium", "ChemistryOneCHEMICALEQUILIBRIUM", 33));
        chemistry.add(new SubjectChapters("Solution", "ChemistryOneSolutions", 34));
        chemistry.add(new SubjectChapters("Electrochemistry", "ChemistryOneELECTROCHEMISTRY", 35));
        chemistry.add(new SubjectChapters("Reaction kinetics", "ChemistryOneREACTIONKINETICS", 36));
        // Chemistry takes header 1, completing the 0, 1, 2 mapping; a header at index 3 or later
        // gets no list here.
        listDataChild.put(listDataHeader.get(1), chemistry); // Header, Child data

    }
}
