package pgc.elarn.pgcelearn.view.activities

/**
 * The smart-learning video screen: the same player and video list as ELVideoActivity, for the
 * smart-learning chapter in the "video_id" extra.
 */
class ELSmartLearningVideoActivity : ELVideoActivity()
