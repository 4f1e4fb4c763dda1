package pgc.elarn.pgcelearn.model.elearn;

/**
 * One entry of the subject video list (api/General/GetSubjectAll). No field of it is read
 * anywhere, so it declares none.
 */
public class VideoModuleModel {
}
