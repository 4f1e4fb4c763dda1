/*
 * Connects Android layout resources to their ViewDataBinding classes. A static SparseIntArray
 * turns each R.layout id into a small local constant from 1 to 34. getDataBinder switches on that
 * constant, and inside each case it compares the root view's tag string to pick the concrete
 * binding class, or it throws. getLayoutId works in the opposite direction, from a tag string to
 * an R.layout id, using a HashMap held in a nested class. convertBrIdToString reads a one-entry
 * id-to-name table, and collectDependencies returns the base adapters mapper so lookups can
 * continue in another DataBinderMapper.
 */
package pgc.elarn.pgcelearn;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pgc.elarn.pgcelearn.databinding.ActivityAcadamicCalenderBindingImpl;
import pgc.elarn.pgcelearn.databinding.ActivityAttendanceBindingImpl;
import pgc.elarn.pgcelearn.databinding.ActivityLessonBindingImpl;
import pgc.elarn.pgcelearn.databinding.ActivityNormalElUserBindingImpl;
import pgc.elarn.pgcelearn.databinding.ActivityOverAllBindingImpl;
import pgc.elarn.pgcelearn.databinding.ActivityPgcassesmentBindingImpl;
import pgc.elarn.pgcelearn.databinding.ActivitySingleMonthAttendanceBindingImpl;
import pgc.elarn.pgcelearn.databinding.ActivitySubjectBindingImpl;
import pgc.elarn.pgcelearn.databinding.ActivitySubjectWiseBindingImpl;
import pgc.elarn.pgcelearn.databinding.ActivitySurveyDetailBindingImpl;
import pgc.elarn.pgcelearn.databinding.ActivityTestThreeBindingImpl;
import pgc.elarn.pgcelearn.databinding.ActivityTestingWebviewBindingImpl;
import pgc.elarn.pgcelearn.databinding.ActivityVideoPlayerBindingImpl;
import pgc.elarn.pgcelearn.databinding.ActivityVideoPlayerBindingLandImpl;
import pgc.elarn.pgcelearn.databinding.CardForBoardBindingImpl;
import pgc.elarn.pgcelearn.databinding.CardForQuestionBindingImpl;
import pgc.elarn.pgcelearn.databinding.DialogExoSettingBindingImpl;
import pgc.elarn.pgcelearn.databinding.DialogSubjectAttendanceLayoutBindingImpl;
import pgc.elarn.pgcelearn.databinding.ExampleScreenBindingImpl;
import pgc.elarn.pgcelearn.databinding.FragmentAskQuesBindingImpl;
import pgc.elarn.pgcelearn.databinding.FragmentCmBindingImpl;
import pgc.elarn.pgcelearn.databinding.ItemAttendanceMonthLayoutBindingImpl;
import pgc.elarn.pgcelearn.databinding.ItemCalendarLayoutBindingImpl;
import pgc.elarn.pgcelearn.databinding.ItemDayLayoutBindingImpl;
import pgc.elarn.pgcelearn.databinding.ItemInnnercalendarInnerLayoutBindingImpl;
import pgc.elarn.pgcelearn.databinding.ItemLessonLayoutBindingImpl;
import pgc.elarn.pgcelearn.databinding.ItemReportHeaderLayoutBindingImpl;
import pgc.elarn.pgcelearn.databinding.ItemReportSubHeaderLayoutBindingImpl;
import pgc.elarn.pgcelearn.databinding.ItemSubjectAttendanceLayoutBindingImpl;
import pgc.elarn.pgcelearn.databinding.ItemTestLayoutBindingImpl;
import pgc.elarn.pgcelearn.databinding.ItemTestMarksLayoutBindingImpl;
import pgc.elarn.pgcelearn.databinding.ItemWeekLayoutBindingImpl;
import pgc.elarn.pgcelearn.databinding.LayoutForRating5BindingImpl;
import pgc.elarn.pgcelearn.databinding.LayoutForRatingBindingImpl;
import pgc.elarn.pgcelearn.databinding.ScreenCardBindingImpl;

/**
 * Every binding class this mapper can build appears in one case of the switch below. Every tag
 * string it accepts appears in InnerLayoutIdLookup. To add a layout, you must update the constant,
 * the lookup put, the switch case and the tag map together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local layout constants run densely from 1 to 34. None of them is 0, because
   * SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder treats 0 as "not a
   * layout of this module".
   */
  private static final int LAYOUT_ACTIVITYACADAMICCALENDER = 1;

  private static final int LAYOUT_ACTIVITYATTENDANCE = 2;

  private static final int LAYOUT_ACTIVITYLESSON = 3;

  private static final int LAYOUT_ACTIVITYNORMALELUSER = 4;

  private static final int LAYOUT_ACTIVITYOVERALL = 5;

  private static final int LAYOUT_ACTIVITYPGCASSESMENT = 6;

  private static final int LAYOUT_ACTIVITYSINGLEMONTHATTENDANCE = 7;

  private static final int LAYOUT_ACTIVITYSUBJECT = 8;

  private static final int LAYOUT_ACTIVITYSUBJECTWISE = 9;

  private static final int LAYOUT_ACTIVITYSURVEYDETAIL = 10;

  private static final int LAYOUT_ACTIVITYTESTTHREE = 11;

  private static final int LAYOUT_ACTIVITYTESTINGWEBVIEW = 12;

  private static final int LAYOUT_ACTIVITYVIDEOPLAYER = 13;

  private static final int LAYOUT_CARDFORBOARD = 14;

  private static final int LAYOUT_CARDFORQUESTION = 15;

  private static final int LAYOUT_DIALOGEXOSETTING = 16;

  private static final int LAYOUT_DIALOGSUBJECTATTENDANCELAYOUT = 17;

  private static final int LAYOUT_EXAMPLESCREEN = 18;

  private static final int LAYOUT_FRAGMENTASKQUES = 19;

  private static final int LAYOUT_FRAGMENTCM = 20;

  private static final int LAYOUT_ITEMATTENDANCEMONTHLAYOUT = 21;

  private static final int LAYOUT_ITEMCALENDARLAYOUT = 22;

  private static final int LAYOUT_ITEMDAYLAYOUT = 23;

  private static final int LAYOUT_ITEMINNNERCALENDARINNERLAYOUT = 24;

  private static final int LAYOUT_ITEMLESSONLAYOUT = 25;

  private static final int LAYOUT_ITEMREPORTHEADERLAYOUT = 26;

  private static final int LAYOUT_ITEMREPORTSUBHEADERLAYOUT = 27;

  private static final int LAYOUT_ITEMSUBJECTATTENDANCELAYOUT = 28;

  private static final int LAYOUT_ITEMTESTLAYOUT = 29;

  private static final int LAYOUT_ITEMTESTMARKSLAYOUT = 30;

  private static final int LAYOUT_ITEMWEEKLAYOUT = 31;

  private static final int LAYOUT_LAYOUTFORRATING = 32;

  private static final int LAYOUT_LAYOUTFORRATING5 = 33;

  private static final int LAYOUT_SCREENCARD = 34;

  /**
   * The initial capacity of 34 equals the number of puts in the static block. Each layout has
   * exactly one entry here, even when it has several tag variants.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(34);

  static {
    // This block runs once, when the class is initialised, so the table is filled before any
    // getDataBinder call reads it. Each put keys the resource id from R.layout to the matching
    // local constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(pgc.elarn.pgcelearn.R.layout.activity_acadamic_calender, LAYOUT_ACTIVITYACADAMICCALENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pgc.elarn.pgcelearn.R.layout.activity_attendance, LAYOUT_ACTIVITYATTENDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pgc.elarn.pgcelearn.R.layout.activity_lesson, LAYOUT_ACTIVITYLESSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pgc.elarn.pgcelearn.R.layout.activity_normal_el_user, LAYOUT_ACTIVITYNORMALELUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pgc.elarn.pgcelearn.R.layout.activity_over_all, LAYOUT_ACTIVITYOVERALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pgc.elarn.pgcelearn.R.layout.activity_pgcassesment, LAYOUT_ACTIVITYPGCASSESMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pgc.elarn.pgcelearn.R.layout.activity_single_month_attendance, LAYOUT_ACTIVITYSINGLEMONTHATTENDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pgc.elarn.pgcelearn.R.layout.activity_subject, LAYOUT_ACTIVITYSUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pgc.elarn.pgcelearn.R.layout.activity_subject_wise, LAYOUT_ACTIVITYSUBJECTWISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pgc.elarn.pgcelearn.R.layout.activity_survey_detail, LAYOUT_ACTIVITYSURVEYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pgc.elarn.pgcelearn.R.layout.activity_test_three, LAYOUT_ACTIVITYTESTTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pgc.elarn.pgcelearn.R.layout.activity_testing_webview, LAYOUT_ACTIVITYTESTINGWEBVIEW);
    // activity_video_player gets a single entry here, although two tag variants exist for it. The
    // variant is chosen later, inside its switch case, from the view's tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(pgc.elarn.pgcelearn.R.layout.activity_video_player, LAYOUT_ACTIVITYVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pgc.elarn.pgcelearn.R.layout.card_for_board, LAYOUT_CARDFORBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pgc.elarn.pgcelearn.R.layout.card_for_question, LAYOUT_CARDFORQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pgc.elarn.pgcelearn.R.layout.dialog_exo_setting, LAYOUT_DIALOGEXOSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pgc.elarn.pgcelearn.R.layout.dialog_subject_attendance_layout, LAYOUT_DIALOGSUBJECTATTENDANCELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pgc.elarn.pgcelearn.R.layout.example_screen, LAYOUT_EXAMPLESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pgc.elarn.pgcelearn.R.layout.fragment_ask__ques, LAYOUT_FRAGMENTASKQUES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pgc.elarn.pgcelearn.R.layout.fragment_cm, LAYOUT_FRAGMENTCM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pgc.elarn.pgcelearn.R.layout.item_attendance_month_layout, LAYOUT_ITEMATTENDANCEMONTHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pgc.elarn.pgcelearn.R.layout.item_calendar_layout, LAYOUT_ITEMCALENDARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pgc.elarn.pgcelearn.R.layout.item_day_layout, LAYOUT_ITEMDAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pgc.elarn.pgcelearn.R.layout.item_innnercalendar_inner_layout, LAYOUT_ITEMINNNERCALENDARINNERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pgc.elarn.pgcelearn.R.layout.item_lesson_layout, LAYOUT_ITEMLESSONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pgc.elarn.pgcelearn.R.layout.item_report_header_layout, LAYOUT_ITEMREPORTHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pgc.elarn.pgcelearn.R.layout.item_report_sub_header_layout, LAYOUT_ITEMREPORTSUBHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pgc.elarn.pgcelearn.R.layout.item_subject_attendance_layout, LAYOUT_ITEMSUBJECTATTENDANCELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pgc.elarn.pgcelearn.R.layout.item_test_layout, LAYOUT_ITEMTESTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pgc.elarn.pgcelearn.R.layout.item_test_marks_layout, LAYOUT_ITEMTESTMARKSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pgc.elarn.pgcelearn.R.layout.item_week_layout, LAYOUT_ITEMWEEKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pgc.elarn.pgcelearn.R.layout.layout_for_rating, LAYOUT_LAYOUTFORRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pgc.elarn.pgcelearn.R.layout.layout_for_rating_5, LAYOUT_LAYOUTFORRATING5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pgc.elarn.pgcelearn.R.layout.screen_card, LAYOUT_SCREENCARD);
  }

  /**
   * Builds a binding for a single root view in two steps. First, layoutId is translated to a local
   * constant. Then that constant and the view's tag together select the class. For example,
   * R.layout.activity_lesson maps to 3, so case LAYOUT_ACTIVITYLESSON runs, and the tag
   * "layout/activity_lesson_0" produces an ActivityLessonBindingImpl. Any other tag throws
   * IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // If layoutId is not in the table, this yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For an unknown layoutId, the method skips straight to return null and never reads the tag. A
    // view from another module's layout therefore does not need a tag that this mapper
    // understands.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails here with a RuntimeException. This happens
      // before any tag text is compared.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACADAMICCALENDER: {
          // equals is called on the literal, so a tag that is not a String simply compares false.
          // Such a tag then falls through to the IllegalArgumentException rather than causing a
          // cast error. The "_0" suffix must match exactly.
          if ("layout/activity_acadamic_calender_0".equals(tag)) {
            return new ActivityAcadamicCalenderBindingImpl(component, view);
          }
          // The message includes the received tag, so a layout inflated from the wrong resource
          // shows which tag it actually carried.
          throw new IllegalArgumentException("The tag for activity_acadamic_calender is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYATTENDANCE: {
          if ("layout/activity_attendance_0".equals(tag)) {
            return new ActivityAttendanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_attendance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLESSON: {
          if ("layout/activity_lesson_0".equals(tag)) {
            return new ActivityLessonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lesson is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNORMALELUSER: {
          if ("layout/activity_normal_el_user_0".equals(tag)) {
            return new ActivityNormalElUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_normal_el_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOVERALL: {
          if ("layout/activity_over_all_0".equals(tag)) {
            return new ActivityOverAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_over_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPGCASSESMENT: {
          if ("layout/activity_pgcassesment_0".equals(tag)) {
            return new ActivityPgcassesmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pgcassesment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSINGLEMONTHATTENDANCE: {
          if ("layout/activity_single_month_attendance_0".equals(tag)) {
            return new ActivitySingleMonthAttendanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_single_month_attendance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBJECT: {
          if ("layout/activity_subject_0".equals(tag)) {
            return new ActivitySubjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subject is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBJECTWISE: {
          if ("layout/activity_subject_wise_0".equals(tag)) {
            return new ActivitySubjectWiseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subject_wise is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSURVEYDETAIL: {
          if ("layout/activity_survey_detail_0".equals(tag)) {
            return new ActivitySurveyDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_survey_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTESTTHREE: {
          if ("layout/activity_test_three_0".equals(tag)) {
            return new ActivityTestThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test_three is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTESTINGWEBVIEW: {
          if ("layout/activity_testing_webview_0".equals(tag)) {
            return new ActivityTestingWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_testing_webview is invalid. Received: " + tag);
        }
        // This is the only case with two accepted tags. Both come from the same R.layout id, and
        // the tag alone decides which binding class is built.
        case  LAYOUT_ACTIVITYVIDEOPLAYER: {
          // The tag prefixed "layout-land" comes from the landscape resource directory and yields
          // the Land binding class. The plain "layout" tag below yields the default class.
          if ("layout-land/activity_video_player_0".equals(tag)) {
            return new ActivityVideoPlayerBindingLandImpl(component, view);
          }
          if ("layout/activity_video_player_0".equals(tag)) {
            return new ActivityVideoPlayerBindingImpl(component, view);
          }
          // If the tag matches neither variant, the call ends here, even though the layout id
          // itself was valid.
          throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDFORBOARD: {
          if ("layout/card_for_board_0".equals(tag)) {
            return new CardForBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_for_board is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDFORQUESTION: {
          if ("layout/card_for_question_0".equals(tag)) {
            return new CardForQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_for_question is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXOSETTING: {
          if ("layout/dialog_exo_setting_0".equals(tag)) {
            return new DialogExoSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exo_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSUBJECTATTENDANCELAYOUT: {
          if ("layout/dialog_subject_attendance_layout_0".equals(tag)) {
            return new DialogSubjectAttendanceLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_subject_attendance_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_EXAMPLESCREEN: {
          if ("layout/example_screen_0".equals(tag)) {
            return new ExampleScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for example_screen is invalid. Received: " + tag);
        }
        // The tag must match the resource name exactly, including the doubled underscore, or this
        // case throws.
        case  LAYOUT_FRAGMENTASKQUES: {
          if ("layout/fragment_ask__ques_0".equals(tag)) {
            return new FragmentAskQuesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ask__ques is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCM: {
          if ("layout/fragment_cm_0".equals(tag)) {
            return new FragmentCmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cm is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMATTENDANCEMONTHLAYOUT: {
          if ("layout/item_attendance_month_layout_0".equals(tag)) {
            return new ItemAttendanceMonthLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_attendance_month_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCALENDARLAYOUT: {
          if ("layout/item_calendar_layout_0".equals(tag)) {
            return new ItemCalendarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_calendar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDAYLAYOUT: {
          if ("layout/item_day_layout_0".equals(tag)) {
            return new ItemDayLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_day_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINNNERCALENDARINNERLAYOUT: {
          if ("layout/item_innnercalendar_inner_layout_0".equals(tag)) {
            return new ItemInnnercalendarInnerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_innnercalendar_inner_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLESSONLAYOUT: {
          if ("layout/item_lesson_layout_0".equals(tag)) {
            return new ItemLessonLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lesson_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPORTHEADERLAYOUT: {
          if ("layout/item_report_header_layout_0".equals(tag)) {
            return new ItemReportHeaderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_report_header_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPORTSUBHEADERLAYOUT: {
          if ("layout/item_report_sub_header_layout_0".equals(tag)) {
            return new ItemReportSubHeaderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_report_sub_header_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBJECTATTENDANCELAYOUT: {
          if ("layout/item_subject_attendance_layout_0".equals(tag)) {
            return new ItemSubjectAttendanceLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subject_attendance_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTESTLAYOUT: {
          if ("layout/item_test_layout_0".equals(tag)) {
            return new ItemTestLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_test_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTESTMARKSLAYOUT: {
          if ("layout/item_test_marks_layout_0".equals(tag)) {
            return new ItemTestMarksLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_test_marks_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWEEKLAYOUT: {
          if ("layout/item_week_layout_0".equals(tag)) {
            return new ItemWeekLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_week_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFORRATING: {
          if ("layout/layout_for_rating_0".equals(tag)) {
            return new LayoutForRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_for_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFORRATING5: {
          if ("layout/layout_for_rating_5_0".equals(tag)) {
            return new LayoutForRating5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_for_rating_5 is invalid. Received: " + tag);
        }
        // This is the last case, for local constant 34. The switch has no default branch, because
        // every value that can come out of the table, 1 through 34, has its own case.
        case  LAYOUT_SCREENCARD: {
          if ("layout/screen_card_0".equals(tag)) {
            return new ScreenCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_card is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when layoutId was absent from the table. Every known id either returns
    // a binding or throws inside the switch.
    return null;
  }

  /**
   * Handles layouts whose root consists of several views. A null or empty array returns null at
   * once. For a layout id this module knows, it only checks that the first view carries a tag, and
   * throws if it does not. After that check, the method returns null in every case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. The other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // This single return serves every path that passes the checks above.
    return null;
  }

  /**
   * Converts a root view's tag string back into an R.layout id, using InnerLayoutIdLookup. It
   * returns 0 both for a null tag and for an unknown tag, so callers can treat 0 as "no match".
   * For example, both "layout-land/activity_video_player_0" and "layout/activity_video_player_0"
   * return R.layout.activity_video_player.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup triggers its static initialiser. The HashMap is
    // therefore built on the first getLayoutId call with a non-null tag, not when this class
    // loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, so a missing key returns 0 instead of throwing
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric binding id to its name through InnerBrLookup. Only id 0 has an entry, giving
   * "_all". Any other localId returns null, because SparseArray.get returns null for a missing
   * key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding one mapper from the base adapters library. Bindings
   * that this mapper cannot resolve can then be looked up there.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the id-to-name table in its own nested class, so the table is initialised on first use
   * by convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 is the only entry, and it maps to "_all".
      sKeys.put(0, "_all");
    }
  }

  /**
   * Keeps the tag-to-layout table in its own nested class. The Java class-initialisation rules
   * fill it exactly once, on the first getLayoutId call with a non-null tag, and they do so in a
   * thread-safe way.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The map holds 35 entries, one more than the 34 layouts, because activity_video_player has
     * both a landscape tag and a default tag. An initial capacity of 35 rounds up to a table of 64
     * slots. With the default load factor of 0.75, the resize threshold is 48, so the 35 puts
     * never trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(35);

    static {
      // Each key is the exact tag string that getDataBinder compares against. Keys and switch
      // literals must stay identical, or getLayoutId and getDataBinder will disagree about the
      // same view.
      sKeys.put("layout/activity_acadamic_calender_0", pgc.elarn.pgcelearn.R.layout.activity_acadamic_calender);
      sKeys.put("layout/activity_attendance_0", pgc.elarn.pgcelearn.R.layout.activity_attendance);
      sKeys.put("layout/activity_lesson_0", pgc.elarn.pgcelearn.R.layout.activity_lesson);
      sKeys.put("layout/activity_normal_el_user_0", pgc.elarn.pgcelearn.R.layout.activity_normal_el_user);
      sKeys.put("layout/activity_over_all_0", pgc.elarn.pgcelearn.R.layout.activity_over_all);
      sKeys.put("layout/activity_pgcassesment_0", pgc.elarn.pgcelearn.R.layout.activity_pgcassesment);
      sKeys.put("layout/activity_single_month_attendance_0", pgc.elarn.pgcelearn.R.layout.activity_single_month_attendance);
      sKeys.put("layout/activity_subject_0", pgc.elarn.pgcelearn.R.layout.activity_subject);
      sKeys.put("layout/activity_subject_wise_0", pgc.elarn.pgcelearn.R.layout.activity_subject_wise);
      sKeys.put("layout/activity_survey_detail_0", pgc.elarn.pgcelearn.R.layout.activity_survey_detail);
      sKeys.put("layout/activity_test_three_0", pgc.elarn.pgcelearn.R.layout.activity_test_three);
      sKeys.put("layout/activity_testing_webview_0", pgc.elarn.pgcelearn.R.layout.activity_testing_webview);
      // This key and the next one map to the same R.layout id. A reverse lookup therefore cannot
      // tell the landscape and default variants apart; only getDataBinder distinguishes them, by
      // comparing the tag.
      sKeys.put("layout-land/activity_video_player_0", pgc.elarn.pgcelearn.R.layout.activity_video_player);
      sKeys.put("layout/activity_video_player_0", pgc.elarn.pgcelearn.R.layout.activity_video_player);
      sKeys.put("layout/card_for_board_0", pgc.elarn.pgcelearn.R.layout.card_for_board);
      sKeys.put("layout/card_for_question_0", pgc.elarn.pgcelearn.R.layout.card_for_question);
      sKeys.put("layout/dialog_exo_setting_0", pgc.elarn.pgcelearn.R.layout.dialog_exo_setting);
      sKeys.put("layout/dialog_subject_attendance_layout_0", pgc.elarn.pgcelearn.R.layout.dialog_subject_attendance_layout);
      sKeys.put("layout/example_screen_0", pgc.elarn.pgcelearn.R.layout.example_screen);
      sKeys.put("layout/fragment_ask__ques_0", pgc.elarn.pgcelearn.R.layout.fragment_ask__ques);
      sKeys.put("layout/fragment_cm_0", pgc.elarn.pgcelearn.R.layout.fragment_cm);
      sKeys.put("layout/item_attendance_month_layout_0", pgc.elarn.pgcelearn.R.layout.item_attendance_month_layout);
      sKeys.put("layout/item_calendar_layout_0", pgc.elarn.pgcelearn.R.layout.item_calendar_layout);
      sKeys.put("layout/item_day_layout_0", pgc.elarn.pgcelearn.R.layout.item_day_layout);
      sKeys.put("layout/item_innnercalendar_inner_layout_0", pgc.elarn.pgcelearn.R.layout.item_innnercalendar_inner_layout);
      sKeys.put("layout/item_lesson_layout_0", pgc.elarn.pgcelearn.R.layout.item_lesson_layout);
      sKeys.put("layout/item_report_header_layout_0", pgc.elarn.pgcelearn.R.layout.item_report_header_layout);
      sKeys.put("layout/item_report_sub_header_layout_0", pgc.elarn.pgcelearn.R.layout.item_report_sub_header_layout);
      sKeys.put("layout/item_subject_attendance_layout_0", pgc.elarn.pgcelearn.R.layout.item_subject_attendance_layout);
      sKeys.put("layout/item_test_layout_0", pgc.elarn.pgcelearn.R.layout.item_test_layout);
      sKeys.put("layout/item_test_marks_layout_0", pgc.elarn.pgcelearn.R.layout.item_test_marks_layout);
      sKeys.put("layout/item_week_layout_0", pgc.elarn.pgcelearn.R.layout.item_week_layout);
      sKeys.put("layout/layout_for_rating_0", pgc.elarn.pgcelearn.R.layout.layout_for_rating);
      sKeys.put("layout/layout_for_rating_5_0", pgc.elarn.pgcelearn.R.layout.layout_for_rating_5);
      sKeys.put("layout/screen_card_0", pgc.elarn.pgcelearn.R.layout.screen_card);
    }
  }
}
