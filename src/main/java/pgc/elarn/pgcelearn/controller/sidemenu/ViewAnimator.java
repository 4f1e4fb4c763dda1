package pgc.elarn.pgcelearn.controller.sidemenu;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.List;

import pgc.elarn.pgcelearn.R;
import pgc.elarn.pgcelearn.controller.sidemenu.interfaces.Resourceble;

/**
 * Builds the rows of the side menu and hands them to the listener's container. The rows turn
 * into view one after another. A tap on a row re-enables the home button (the screens close the
 * drawer there) and then reports the item with its index in the list.
 */
public class ViewAnimator<T extends Resourceble> {
    private static final int ANIMATION_DURATION = 150;
    private static final int ANIMATION_DELAY = 40;

    private AppCompatActivity appCompatActivity;
    private List<T> list;
    private DrawerLayout drawerLayout;
    private ViewAnimatorListener animatorListener;

    public ViewAnimator(AppCompatActivity activity,
                        List<T> items,
                        DrawerLayout drawerLayout,
                        ViewAnimatorListener animatorListener) {
        this.appCompatActivity = activity;
        this.list = items;
        this.drawerLayout = drawerLayout;
        this.animatorListener = animatorListener;
    }

    /**
     * Adds one row per item, in list order, and turns them into view with a short stagger.
     */
    public void showMenuContent() {
        animatorListener.disableHomeButton();
        LayoutInflater inflater = LayoutInflater.from(appCompatActivity);
        for (int i = 0; i < list.size(); i++) {
            final T item = list.get(i);
            final int position = i;
            View viewMenu = inflater.inflate(R.layout.menu_list_item, null);
            ImageView imageView = viewMenu.findViewById(R.id.menu_item_image);
            TextView titleView = viewMenu.findViewById(R.id.menu_item_title);
            if (item.getImageRes() != 0) {
                imageView.setImageResource(item.getImageRes());
            }
            titleView.setText(item.getTitle());
            viewMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchItem(item, position);
                }
            });
            viewMenu.setRotationY(-90f);
            animatorListener.addViewToContainer(viewMenu);
            viewMenu.animate()
                    .rotationY(0f)
                    .setDuration(ANIMATION_DURATION)
                    .setStartDelay((long) ANIMATION_DELAY * i)
                    .start();
        }
    }

    private void switchItem(T slideMenuItem, int position) {
        animatorListener.enableHomeButton();
        animatorListener.onSwitch(slideMenuItem, position);
    }

    public interface ViewAnimatorListener {

        void onSwitch(Resourceble slideMenuItem, int position);

        void disableHomeButton();

        void enableHomeButton();

        void addViewToContainer(View view);
    }
}
