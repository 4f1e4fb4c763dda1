/*
 * Builds chapter lists for physics, chemistry and biology and stores each under a header taken by
 * position from the constructor's list. The mapping is physics at 0, chemistry at 1 and biology at
 * 2, and the physics and chemistry entries repeat FSCPartOne's. Each list is created per instance,
 * filled in insertion order, then put into the inherited listDataChild.
 */
package pgc.elarn.pgcelearn.model.shortQuestionsModels;

import java.util.ArrayList;
import java.util.List;

import pgc.elarn.pgcelearn.model.elearn.SubjectChapters;

public class MedicalPartOne extends ShortQuestionParent {

    /**
     * Needs at least three headers; a shorter list throws IndexOutOfBoundsException at the biology
     * put, after physics and chemistry are already stored.
     */
    public MedicalPartOne(List<String> listDataHeader) {
        super(listDataHeader);
        // Runs after the parent constructor, as Java requires, so prepareLists sees whatever that
        // constructor set up in the inherited fields.
        prepareLists();
    }

    /**
     * Fills and stores the lists in header order 0, 1, 2, unlike FSCPartOne and the ICS classes,
     * whose puts skip around.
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
        // Physics goes under header 0.
        listDataChild.put(listDataHeader.get(0), physics); // Header, Child data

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
        // Chemistry goes under header 1, the same slot it has in FSCPartOne.
        listDataChild.put(listDataHeader.get(1), chemistry); // Header, Child data

        List<SubjectChapters> biology = new ArrayList<SubjectChapters>();
        // The Cell comes first in the list, though its int, 203, is higher than the 201 of the
        // next two entries; list position, not the int, sets the order.
        biology.add(new SubjectChapters("The Cell", "BiologyPart1OneTheCell", 203));
        biology.add(new SubjectChapters("Introduction", "BiologyOneIntroduction", 201));
        // Several biology ints repeat, e.g. 201 here and on the line above, and 205, 207 and 209
        // in pairs below; all are kept as separate items.
        biology.add(new SubjectChapters("Biological molecules", "BiologyOneBiologicalMolecules", 201));
        biology.add(new SubjectChapters("Enzymes", "BiologyOneEnzymes", 202));
        biology.add(new SubjectChapters("Variety of life", "BiologyOneVarietyofLife", 204));
        biology.add(new SubjectChapters("Kingdom prokaryotes (monera)", "BiologyOneKINGDOMPROKARYOTAE(MONERA)", 205));
        biology.add(new SubjectChapters("The kingdom Protista (or protoctista)", "BiologyOneTheKingdomProtista", 205));
        biology.add(new SubjectChapters("Fungi", "BiologyOneFungi", 207));
        biology.add(new SubjectChapters("Kingdom plantae", "BiologyOneKINGDOMPLANTAE", 207));
        biology.add(new SubjectChapters("Kingdom Animalia", "BiologyOneKINGDOMANIMALIA", 209));
        biology.add(new SubjectChapters("Bioenergetics", "BiologyOneBIOENERGETICS", 209));
        biology.add(new SubjectChapters("Nutrition", "BiologyOneNutrition", 211));
        biology.add(new SubjectChapters("Gaseous exchange", "BiologyOneGaseousExchange", 212));
        biology.add(new SubjectChapters("Transport", "BiologyOneTransport", 213));

        // Biology, with fourteen entries, goes under header 2.
        listDataChild.put(listDataHeader.get(2), biology); // Header, Child data
    }
}
