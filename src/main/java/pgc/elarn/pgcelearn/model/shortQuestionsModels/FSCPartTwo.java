/*
 * Builds the second set of chapter lists for physics, chemistry and mathematics and stores each
 * under a header picked by position from the constructor's header list. The mapping matches
 * FSCPartOne: physics at index 0, chemistry at 1, mathematics at 2, so one header list can serve
 * both. Entries are SubjectChapters values kept in insertion order inside new ArrayLists, then
 * placed in the inherited listDataChild.
 */
package pgc.elarn.pgcelearn.model.shortQuestionsModels;

import java.util.ArrayList;
import java.util.List;

import pgc.elarn.pgcelearn.model.elearn.SubjectChapters;

public class FSCPartTwo extends ShortQuestionParent {


    /**
     * Needs a header list of at least three strings; prepareList reads index 2 and would throw
     * IndexOutOfBoundsException otherwise.
     */
    public FSCPartTwo(List<String> listDataHeader) {
        super(listDataHeader);
        // Runs after the parent constructor, which Java requires to come first, so prepareList
        // sees whatever that constructor set up in the inherited fields.
        prepareList();
    }

    /**
     * Each list stays local until its put, so listDataChild only ever receives fully populated
     * lists.
     */
    private void prepareList() {
        List<SubjectChapters> physics = new ArrayList<SubjectChapters>();
        // Entries take a title, a second string and an int; the physics ints here run from 11 to
        // 20 in list order.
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

        // Physics goes under header 0, as in FSCPartOne.
        listDataChild.put(listDataHeader.get(0), physics); // Header, Child data

        List<SubjectChapters> mathematics = new ArrayList<SubjectChapters>();
        mathematics.add(new SubjectChapters("Functions and Limits", "MathematicsTwoFunctions&Limits", 65));
        mathematics.add(new SubjectChapters("Differentiation", "MathematicsTwoDifferentiation", 66));
        mathematics.add(new SubjectChapters("Integration", "MathematicsTwoIntegration", 67));
        mathematics.add(new SubjectChapters("Introduction of Analytic Geometry", "MathematicsTwoIntroductiontoAnalyticalGeometry", 68));
        mathematics.add(new SubjectChapters("Linear Inequalities and linear Programing", "MathematicsTwoLinearInequalities&LinearProgramming", 69));
        mathematics.add(new SubjectChapters("Conic sections", "MathematicsTwoConicSections", 70));
        mathematics.add(new SubjectChapters("Vector", "MathematicsTwoVectors", 68));

        // Mathematics goes under header 2; its first and seventh entries (index 3 and index 6)
        // both carry int 68, and both are kept because ArrayList allows duplicates.
        listDataChild.put(listDataHeader.get(2), mathematics); // Header, Child data

        // Four chemistry entries share int 48; list position still tells them apart, e.g.
        // Macromolecules sits at index 12.
        List<SubjectChapters> chemistry = new ArrayList<SubjectChapters>();
        chemistry.add(new SubjectChapters("Transition Elements", "ChemistryTwoTransitionElements", 37));
        chemistry.add(new SubjectChapters("Periodic classification of elelments and periodicity", "ChemistryTwoPeriodicClassificationofanElements", 38));
        chemistry.add(new SubjectChapters("S-block elements", "ChemistryTwoS-BlockElements", 39));
        chemistry.add(new SubjectChapters("Group iii a and group iv a elemnets", "ChemistryTwoGroupIIIA&GroupIVAElements", 40));
        chemistry.add(new SubjectChapters("The halogens and the noble gasses", "Available Soons", 41));
        chemistry.add(new SubjectChapters("Fundamental principles of organic chemistry", "ChemistryTwoFundamentalPrinciplesofOrganicchemistry", 42));
        chemistry.add(new SubjectChapters("Aliphatic hydrocarbons", "ChemistryTwoAliphaticHydrocarbons", 43));
        chemistry.add(new SubjectChapters("Aromatic hydrocarbons", "ChemistryTwoAromaticHydrocarbons", 44));
        chemistry.add(new SubjectChapters("Alkyl halides", "ChemistryTwoAlkylHalides", 45));
        chemistry.add(new SubjectChapters("Alcohols, phenols and ethers", "ChemistryTwoAlcoholsphenolsandEthers", 46));
        chemistry.add(new SubjectChapters("Aldehydes and ketons", "ChemistryTwoAldehydesandKetones", 47));
        chemistry.add(new SubjectChapters("Carboxylic acids", "ChemistryTwoCarboxylicAcid", 48));
        chemistry.add(new SubjectChapters("Macromolecules", "ChemistryTwoMacromolecules", 48));
        chemistry.add(new SubjectChapters("Common chemical industries in pakistan", "ChemistryTwoCommonChemicalIndustriesInPakistan", 48));
        chemistry.add(new SubjectChapters("Environmental chemistry", "ChemistryTwoEnvironmentalChemistry", 48));

        // Chemistry goes under header 1 with fifteen entries, the most of the three lists here.
        listDataChild.put(listDataHeader.get(1), chemistry); // Header, Child data


    }
}
