/*
 * Builds the second set of chapter lists for computer science, mathematics and physics and stores
 * each under a header chosen by position from the constructor's list. Its mapping equals
 * ICSPartOne: computer science at 0, mathematics at 1 and physics at 2, so one header list fits
 * both. The physics and mathematics entries match FSCPartTwo; only the header slots differ. The
 * lists are new for each instance and end up in the inherited listDataChild.
 */
package pgc.elarn.pgcelearn.model.shortQuestionsModels;

import java.util.ArrayList;
import java.util.List;

import pgc.elarn.pgcelearn.model.elearn.SubjectChapters;

public class ICSPartTwo extends ShortQuestionParent {

    /**
     * The header list must have at least three entries; get(2) is the first lookup in prepareList.
     */
    public ICSPartTwo(List<String> listDataHeader) {
        super(listDataHeader);
        // Called after the parent constructor, which Java runs first, so it sees whatever that
        // constructor set up.
        prepareList();
    }

    /**
     * Each list is complete before its put; the three puts use the distinct header indexes 2, 1
     * and 0.
     */
    private void prepareList() {
        List<SubjectChapters> physics = new ArrayList<SubjectChapters>();
        physics.add(new SubjectChapters("Electrostatics", "PhysicsTwoElectrostatics", 11));
        physics.add(new SubjectChapters("Current electricity", "PhysicsTwoCurrentElectricity", 12));
        physics.add(new SubjectChapters("Electromagnetism", "PhysicsTwoElectromagnetism", 13));
        physics.add(new SubjectChapters("Electromagnetic induction", "PhysicsTwoElectromagneticInduction", 14));
        physics.add(new SubjectChapters("Alternating current", "PhysicsTwoAlternatingCurrent", 15));
        physics.add(new SubjectChapters("Physics of Solids", "PhysicsTwoPhysicsofSolids", 16));
        physics.add(new SubjectChapters("Electronics", "PhysicsTwoElectronics", 17));
        physics.add(new SubjectChapters("Dawn of Modern physics", "PhysicsTwoDawnofModernPhysics", 18));
        physics.add(new SubjectChapters("Atomic Spectra", "", 19));
        physics.add(new SubjectChapters("Nuclear Physics", "", 20));
        // Physics goes under header 2, as in ICSPartOne.
        listDataChild.put(listDataHeader.get(2), physics); // Header, Child data

        // Seven mathematics entries, the same values FSCPartTwo builds.
        List<SubjectChapters> mathematics = new ArrayList<SubjectChapters>();
        mathematics.add(new SubjectChapters("Functions and Limits", "MathematicsTwoFunctions&Limits", 65));
        mathematics.add(new SubjectChapters("Differentiation", "MathematicsTwoDifferentiation", 66));
        mathematics.add(new SubjectChapters("Integration", "MathematicsTwoIntegration", 67));
        mathematics.add(new SubjectChapters("Introduction of Analytic Geometry", "MathematicsTwoIntroductiontoAnalyticalGeometry", 68));
        mathematics.add(new SubjectChapters("Linear Inequalities and linear Programing", "MathematicsTwoLinearInequalities&LinearProgramming", 69));
        mathematics.add(new SubjectChapters("Conic sections", "MathematicsTwoConicSections", 70));
        mathematics.add(new SubjectChapters("Vector", "MathematicsTwoVectors", 68));
        // Mathematics goes under header 1; its last entry shares int 68 with the fourth, and both
        // stay as separate items.
        listDataChild.put(listDataHeader.get(1), mathematics); // Header, Child data

        List<SubjectChapters> computerScience = new ArrayList<SubjectChapters>();
        // Thirteen entries whose ints run from 86 to 98 in step with list order: index 0 is 86 and
        // index 12 is 98.
        computerScience.add(new SubjectChapters("Data Basic", "ComputerScienceTwoDataBasics", 86));
        computerScience.add(new SubjectChapters("Basic Concept and terminology of database", "ComputerScienceTwoBasicConceptandTerminologyofDatabase", 87));
        computerScience.add(new SubjectChapters("Data base design process", "ComputerScienceTwoDatabaseDesignProcess", 88));
        computerScience.add(new SubjectChapters("Data integrity and normalization", "ComputerScienceTwoDataIntegrityandNormalization", 89));
        computerScience.add(new SubjectChapters("Introduction to Microsoft Access", "ComputerScienceTwoIntroductiontoMicrosoftAcess", 90));
        computerScience.add(new SubjectChapters("Table and query", "ComputerScienceTwoTableandQuery", 91));
        computerScience.add(new SubjectChapters("Microsoft access forms and reports", "ComputerScienceTwoMicrosoftAccess-FormsandReports", 92));
        computerScience.add(new SubjectChapters("Getting stated with  C", "ComputerScienceTwoGettingStartedWithC", 93));
        computerScience.add(new SubjectChapters("Elements of C", "ComputerScienceTwoElementsofC", 94));
        computerScience.add(new SubjectChapters("Input/ output", "ComputerScienceTwoInputoutput", 95));
        computerScience.add(new SubjectChapters("Loop constructs", "ComputerScienceTwoLoopConstruct", 96));
        computerScience.add(new SubjectChapters("Functions in C", "ComputerScienceTwoFunctionsinC", 97));
        computerScience.add(new SubjectChapters("File handling IN C", "ComputerScienceTwoFileHandlinginC", 98));

        // Computer science goes under header 0.
        listDataChild.put(listDataHeader.get(0), computerScience); // Header, Child data


    }
}
