/*
 * Builds fixed chapter lists for three subject groups and stores each one in the inherited
 * listDataChild map, keyed by one of the first three entries of the inherited listDataHeader. The
 * constructor passes its argument to ShortQuestionParent and then runs prepareList. By that point
 * the parent's field initializers have already created the list and the map. Each group's list
 * keeps the order of its add calls, since the entries go into an ArrayList.
 */
package pgc.elarn.pgcelearn.model.shortQuestionsModels;

import java.util.ArrayList;
import java.util.List;

import pgc.elarn.pgcelearn.model.elearn.SubjectChapters;

public class MedicalPartTwo extends ShortQuestionParent {
    /**
     * prepareList runs only after super returns. It reads listDataHeader at indexes 0, 1 and 2, so
     * those three headers must be in place by then. Otherwise get throws IndexOutOfBoundsException
     * before any list is stored.
     */
    public MedicalPartTwo(List<String> classeshortNotes) {
        super(classeshortNotes);
        prepareList();
    }

    /**
     * Each call creates fresh ArrayLists and stores them with HashMap.put. Calling it again
     * therefore replaces the lists held under the same three headers instead of appending to them.
     */
    private void prepareList() {
        // This list of ten entries ends up under listDataHeader.get(0), so the first header is the
        // one that receives them.
        List<SubjectChapters> shortNotesList = new ArrayList<SubjectChapters>();

        // add topics Physics section
        shortNotesList.add(new SubjectChapters("Electrostatics", "PhysicsTwoElectrostatics", 11));
        shortNotesList.add(new SubjectChapters("Current electricity", "PhysicsTwoCurrentElectricity", 12));
        shortNotesList.add(new SubjectChapters("Electromagnetism", "PhysicsTwoElectromagnetism", 13));
        shortNotesList.add(new SubjectChapters("Electromagnetic induction", "PhysicsTwoElectromagneticInduction", 14));
        shortNotesList.add(new SubjectChapters("Alternating current", "PhysicsTwoAlternatingCurrent", 15));
        shortNotesList.add(new SubjectChapters("Physics of Solids", "PhysicsTwoPhysicsofSolids", 16));
        shortNotesList.add(new SubjectChapters("Electronics", "PhysicsTwoElectronics", 17));
        shortNotesList.add(new SubjectChapters("Dawn of Modern physics", "PhysicsTwoDawnofModernPhysics", 18));
        shortNotesList.add(new SubjectChapters("Atomic Spectra",  "", 19));
        shortNotesList.add(new SubjectChapters("Nuclear Physics",  "", 20));
        // put stores this list object itself, not a copy, so changes made later through the map
        // show up in the same list. If two header objects are equal under
        // GroupExpandableListView's equals and hashCode, a later put for the equal key replaces
        // the earlier list.
        listDataChild.put(listDataHeader.get(0), shortNotesList);
        /* End of physics*/

        // Chemistry section
        List<SubjectChapters> theoreticalQuestionList = new ArrayList<>();
        // These fifteen entries go under listDataHeader.get(1), in the order written here.
        theoreticalQuestionList.add(new SubjectChapters("Transition Elements", "ChemistryTwoTransitionElements", 37));
        theoreticalQuestionList.add(new SubjectChapters("Periodic classification of elelments and periodicity", "ChemistryTwoPeriodicClassificationofanElements", 38));
        theoreticalQuestionList.add(new SubjectChapters("S-block elements", "ChemistryTwoS-BlockElements", 39));
        theoreticalQuestionList.add(new SubjectChapters("Group iii a and group iv a elemnets", "ChemistryTwoGroupIIIA&GroupIVAElements", 40));
        theoreticalQuestionList.add(new SubjectChapters("The halogens and the noble gasses", "Available Soons", 41));
        theoreticalQuestionList.add(new SubjectChapters("Fundamental principles of organic chemistry", "ChemistryTwoFundamentalPrinciplesofOrganicchemistry", 42));
        theoreticalQuestionList.add(new SubjectChapters("Aliphatic hydrocarbons", "ChemistryTwoAliphaticHydrocarbons", 43));
        theoreticalQuestionList.add(new SubjectChapters("Aromatic hydrocarbons", "ChemistryTwoAromaticHydrocarbons", 44));
        theoreticalQuestionList.add(new SubjectChapters("Alkyl halides", "ChemistryTwoAlkylHalides", 45));
        theoreticalQuestionList.add(new SubjectChapters("Alcohols, phenols and ethers", "ChemistryTwoAlcoholsphenolsandEthers", 46));
        theoreticalQuestionList.add(new SubjectChapters("Aldehydes and ketons", "ChemistryTwoAldehydesandKetones", 47));
        theoreticalQuestionList.add(new SubjectChapters("Carboxylic acids", "ChemistryTwoCarboxylicAcid", 48));
        theoreticalQuestionList.add(new SubjectChapters("Macromolecules", "ChemistryTwoMacromolecules", 48));
        theoreticalQuestionList.add(new SubjectChapters("Common chemical industries in pakistan", "ChemistryTwoCommonChemicalIndustriesInPakistan", 48));
        theoreticalQuestionList.add(new SubjectChapters("Environmental chemistry", "ChemistryTwoEnvironmentalChemistry", 48));
        // Index 1 is the second header, so the chemistry list depends on the header order set up
        // before this method runs.
        listDataChild.put(listDataHeader.get(1), theoreticalQuestionList);

        /* Biology Classes ***/
        List<SubjectChapters> by6 = new ArrayList<>();
        // These nine entries go under listDataHeader.get(2), the last index this method reads.
        by6.add(new SubjectChapters("Homeostasis", "BiologyTwoHomeostasis", 215));
        by6.add(new SubjectChapters("Support and movements coordination and control reproduction", "BiologyTwoSupportandMovement", 216));
        by6.add(new SubjectChapters("Growth and Development", "BiologyTwoGrowthandDevelopment", 217));
        by6.add(new SubjectChapters("Chromosomes and DNA", "Available Soons",219));
        by6.add(new SubjectChapters("Cell cycle variation and genetics", "BiologyTwoCellCycle",220));
        by6.add(new SubjectChapters("Biotechnology", "BiologyTwoBiotechnology", 221));
        by6.add(new SubjectChapters("Evolution", "BiologyTwoEvolution", 223));
        by6.add(new SubjectChapters("Ecosystem", "BiologyTwoEcosystem",224));
        by6.add(new SubjectChapters("Some major Ecosystems","BiologyTwoSomeMajorEcosystem",226));
        // Only indexes 0, 1 and 2 are used. Any further headers in listDataHeader get no entry, so
        // listDataChild.get returns null for them.
        listDataChild.put(listDataHeader.get(2), by6);
        /*Biology class ends here.****/

    }
}
