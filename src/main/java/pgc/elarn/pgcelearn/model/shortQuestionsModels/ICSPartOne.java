/*
 * Builds chapter lists for computer science, mathematics and physics and files each under a header
 * picked by position from the constructor's list. Here the mapping is computer science at index 0,
 * mathematics at 1 and physics at 2, which differs from FSCPartOne and MedicalPartOne, so the
 * header list given must be ordered for this class. The physics and mathematics entries repeat
 * those in FSCPartOne value for value; only their header slots change. Each list is built fresh
 * per instance and stored in the inherited listDataChild.
 */
package pgc.elarn.pgcelearn.model.shortQuestionsModels;

import java.util.ArrayList;
import java.util.List;

import pgc.elarn.pgcelearn.model.elearn.SubjectChapters;

public class ICSPartOne extends ShortQuestionParent {


    /**
     * At least three headers are needed; index 2 is read first, so a shorter list fails with
     * IndexOutOfBoundsException before anything is stored.
     */
    public ICSPartOne(List<String> listDataHeader) {
        super(listDataHeader);
        // The parent constructor runs first as Java requires; prepareLists then fills the
        // inherited listDataChild.
        prepareLists();
    }

    /**
     * Three local lists are filled, and each is put only after its last add, so no partial list is
     * stored.
     */
    private void prepareLists() {
        List<SubjectChapters> physics = new ArrayList<SubjectChapters>();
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
        // Physics goes under header 2 here, the slot that holds mathematics in FSCPartOne.
        listDataChild.put(listDataHeader.get(2), physics); // Header, Child data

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
        // Mathematics goes under header 1; e.g. with headers [A, B, C] the mathematics list is
        // stored under B.
        listDataChild.put(listDataHeader.get(1), mathematics); // Header, Child data

        List<SubjectChapters> computerScience = new ArrayList<SubjectChapters>();

        // The ints do not follow list order: index 0 has 76, index 1 has 79 and index 3 has 78, so
        // an entry's position comes from the list, not from its int.
        computerScience.add(new SubjectChapters("Basic of Information Technology", "ComputerScienceOneBasicofInformationTechnology", 76));
        computerScience.add(new SubjectChapters("Application and uses of Computers", "ComputerScienceOneApplicationandusesofComputers", 79));
        computerScience.add(new SubjectChapters("Computer Architecture", "ComputerScienceOneComputerArchitecture", 80));
        computerScience.add(new SubjectChapters("Data Communications", "ComputerScienceOneDataCommunications", 78));
        computerScience.add(new SubjectChapters("Fundamentals of the Internet", "ComputerScienceOneFundamentalsoftheInternet", 85));
        computerScience.add(new SubjectChapters("Information Networks", "ComputerScienceOneInformationNetworks", 77));
        computerScience.add(new SubjectChapters("Security, Copyright and the law", "ComputerScienceOneSecurityCopyrightandthelaw", 81));
        computerScience.add(new SubjectChapters("Spreadsheet Software", "ComputerScienceOneSpreadsheetSoftware", 84));
        computerScience.add(new SubjectChapters("Windows Operating System", "ComputerScienceOneWindowsOperatingSystem", 82));
        computerScience.add(new SubjectChapters("Word Processing", "ComputerScienceOneWordProcessing", 83));
        // Computer science takes header 0, the first slot.
        listDataChild.put(listDataHeader.get(0), computerScience); // Header, Child data


    }
}
