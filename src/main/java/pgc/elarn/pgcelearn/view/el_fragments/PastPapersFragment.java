/*
 * Shows the past-paper subject tiles for one group and part, and opens PastPaperActivity for the
 * tile the user taps. set_part is meant to run before the view is created, because set_views and
 * onClick read exam, part and name. onCreateView inflates the layout, wires the six tiles, sets
 * context, and then calls set_views to relabel the mathematics, computer and Pak Studies tiles.
 * onClick turns the tile and its current label into a subject string, stores a Pastpapers_model in
 * PastpapersSingleton, records the subject in AppConstantsKt and starts the activity.
 */
package pgc.elarn.pgcelearn.view.el_fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import pgc.elarn.pgcelearn.R;
import pgc.elarn.pgcelearn.controller.utilities.AppConstantsKt;
import pgc.elarn.pgcelearn.controller.utilities.ExtensionsKt;
import pgc.elarn.pgcelearn.controller.utilities.PastpapersSingleton;
import pgc.elarn.pgcelearn.model.Pastpapers_model;
import pgc.elarn.pgcelearn.view.activities.elearn.PastPaperActivity;

public class PastPapersFragment extends Fragment implements View.OnClickListener {
    ImageView round_img;
    Context context;
    private LinearLayout physics, chemistry, biology, english, urdu, islamiat, paperLay;
    private ImageView bio_math, chem_comp, isl_pak;
    private TextView bio_math_label, chem_comp_label, isl_pak_label;
    private Toolbar mToolbar;
    public String exam, part, name;
    Pastpapers_model pm;
    PastpapersSingleton pastpapersSingleton;
    String subject;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.past_papers_fragment, container, false);

        round_img = view.findViewById(com.pgc.hadaf.R.id.round_img);
        paperLay = view.findViewById(R.id.paperLayout);
        ExtensionsKt.rorate_Clockwise(getActivity(), round_img);

        setHasOptionsMenu(true);
        initView(view);
        // This must be set before set_views runs, because set_views loads its drawables through
        // context.getResources().
        context=getActivity();

        // A name containing "I.COM" or "F.Cs" hides the paper layout; the labels follow the part
        // and name (set_views).
        if (name != null) {
            if (name.contains("I.COM") || name.contains("F.Cs")) {
                paperLay.setVisibility(View.GONE);
            }
        }
        set_views();

        return view;
    }


    /**
     * The part is stored with a prefix, so part "2" becomes "PART-2"; set_views takes only its
     * last character.
     */
    public void set_part(String s, String part, String name) {
        exam = s;
        this.part = "PART-" + part;
        this.name = name;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void set_views() {
        // The group and part number as PART holds them ("FSC2"), from the name and part given
        // through set_part ("F.Sc (Engineering) PART - II", "PART-2"), else from PART.
        String code = name == null ? AppConstantsKt.getPART()
                : (name.contains("ICS") ? "ICS" : name.contains("Engineering") ? "FSC" : "MED") + part.substring(part.length() - 1);
        // This drops the last character, so "FSC2" becomes "FSC". An empty code stays empty and
        // matches no case below.
        String firstchar = code;
        if (firstchar.length() > 0) {
            firstchar = firstchar.substring(0, firstchar.length() - 1);
        }

        // This keeps only the last character, so "FSC2" gives "2".
        String _part = code;
        if (_part.length() > 0) {
            _part = _part.substring(_part.length() - 1);
        }
        // Only part 2 turns the Islamiat tile into Pak Studies; any other part keeps the layout's
        // defaults.
        if (_part.equals("2")) {
            isl_pak_label.setText("Pak Studies");
            isl_pak.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_past_pak));
        }
        // ICS swaps both the biology and chemistry tiles, FSC swaps only biology, and MED or
        // anything else keeps the layout's labels.
        switch (firstchar) {
            case "ICS":
                bio_math_label.setText("Mathematics");
                bio_math.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_past_math));
                chem_comp_label.setText("Computer");
                chem_comp.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_past_computer));
                break;
            case "FSC":
                bio_math_label.setText("Mathematics");
                bio_math.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_past_math));
                break;
        }
    }

    private void initView(View view) {
        physics = view.findViewById(R.id.physics);
        chemistry = view.findViewById(R.id.chemistry);
        biology = view.findViewById(R.id.biology);
        english = view.findViewById(R.id.english);
        urdu = view.findViewById(R.id.urdu);
        islamiat = view.findViewById(R.id.islamiat);

        bio_math = view.findViewById(R.id.bio_math);
        bio_math_label = view.findViewById(R.id.bio_math_label);
        chem_comp = view.findViewById(R.id.chem_comp);
        chem_comp_label = view.findViewById(R.id.chemistry_comp_lbl);
        isl_pak = view.findViewById(R.id.islamiyat_pakstu);
        isl_pak_label = view.findViewById(R.id.islamiyat_pakstu_label);

        physics.setOnClickListener(this);
        chemistry.setOnClickListener(this);
        biology.setOnClickListener(this);
        english.setOnClickListener(this);
        urdu.setOnClickListener(this);
        islamiat.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        // Only the six tiles register this listener. The chemistry, biology and islamiat tiles
        // read back the label that set_views wrote, so the same tile can map to different
        // subjects.
        switch (v.getId()) {
            case R.id.physics:
                subject = "Physics";
                break;
            case R.id.chemistry:
                if (chem_comp_label.getText().equals("Computer")) {
                    subject = "Computer";
                } else {
                    subject = "Chemistry";
                }
                break;
            case R.id.biology:
                if (bio_math_label.getText().equals("Mathematics")) {
                    subject = "Math";
                } else {
                    subject = "Biology";
                }
                break;
            case R.id.english:
                subject = "English";
                break;
            case R.id.urdu:
                subject = "Urdu";
                break;
            case R.id.islamiat:
                if (isl_pak_label.getText().equals("Pak Studies")) {
                    subject = "PakStudies";
                } else {
                    subject = "Islamiyat";
                }
                break;
        }

        // The model gets two empty strings plus the subject and the prefixed part, for example
        // "Math" and "PART-1".
        pm = new Pastpapers_model("", "", subject, part);
        pastpapersSingleton = PastpapersSingleton.Companion.getPastpapers_model();
        // The model goes through the shared singleton; the intent below carries no extras.
        pastpapersSingleton.setPastpapers_model(pm);

        Intent intent = new Intent(getActivity(), PastPaperActivity.class);
        AppConstantsKt.setSUBJECT(subject);
        // With CLEAR_TOP, if PastPaperActivity is already in the task, the activities above it are
        // closed rather than a new copy being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
