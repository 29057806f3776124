/*
 * Hosts four fragments in flContainer and shows one at a time, hiding the others rather than
 * removing them so each keeps its state. initView first adopts any fragments the fragment manager
 * restored under the tags page0..page3, then showPage(0) opens the first page. After that, each
 * tab click calls showPage with that tab's index.
 */
package flc.ast;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.AlbumFragment;
import flc.ast.fragment.CameraFragment;
import flc.ast.fragment.FormatFragment;
import flc.ast.fragment.VideoFragment;

/**
 * Main screen: the four pages (camera, video tools, albums, format) switched from the bottom bar.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {
    /**
     * Indexes match tabs in initView: 0 camera, 1 video, 2 album, 3 format.
     */
    private final Fragment[] pages = {new CameraFragment(), new VideoFragment(), new AlbumFragment(), new FormatFragment()};
    private TextView[] tabs;
    /**
     * -1 means no page is shown yet, so the first showPage has nothing to hide.
     */
    private int current = -1;

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        tabs = new TextView[]{mDataBinding.tvTabCamera, mDataBinding.tvTabVideo, mDataBinding.tvTabAlbum, mDataBinding.tvTabFormat};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            // When the activity is recreated, the old fragments are still attached. Reusing them
            // keeps showPage from adding a second copy under the same tag.
            Fragment old = getSupportFragmentManager().findFragmentByTag("page" + i);
            if (old != null) {
                pages[i] = old;
                restored.hide(old);
            }
        }
        // commitNow applies the hides immediately, so isAdded is up to date before showPage(0)
        // runs.
        restored.commitNow();
        showPage(0);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                showPage(i);
            }
        }
    }

    private void showPage(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(pages[current]);
        }
        if (pages[index].isAdded()) {
            transaction.show(pages[index]);
        } else {
            transaction.add(R.id.flContainer, pages[index], "page" + index);
        }
        transaction.commitNow();
        current = index;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(Color.parseColor(i == index ? "#1E88E5" : "#757575"));
        }
    }
}
