/*
 * Hosts four picker fragments (image, video, audio, document) as tabs over a ViewPager and owns
 * one list of selected file paths shared by all of them. Adding or removing a path updates the
 * toolbar title as "selected/max" and pushes the new count to every fragment through
 * setCurrentNumber. The done menu item returns the paths, with the clickPosition and tag extras
 * taken from the launching intent, as RESULT_OK. With nothing selected it shows a toast and stays
 * open. onCreate reads the intent extras before initTab and initContent, since both use
 * maxSelectNum.
 */
package com.renrivia.app.cc.filepicker;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renrivia.app.cc.R;
import com.renrivia.app.cc.filepicker.activity.AudioPickFragment;
import com.renrivia.app.cc.filepicker.activity.ImageFragment;
import com.renrivia.app.cc.filepicker.activity.NormalFilePickFragment;
import com.renrivia.app.cc.filepicker.activity.VideoPickFragment;
import com.renrivia.app.cc.utils.statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Picker main activity with image, video, audio and document tabs
 */
public class FilePickeMainActivity extends AppCompatActivity {
    private NormalFilePickFragment docuFragment;
    private List<String> tabIndicators; //tab名称列表
    private List<Fragment> tabFragments; //tab对应的Fragment
    private ContentPagerAdapter contentAdapter;
    private ViewPager mContentVp;
    private TabLayout mTabTl;
    private ImageFragment photoFragment;
    private VideoPickFragment videoFragment;
    private AudioPickFragment mp3Fragment;
    private Toolbar mTbFilePick;

    /**
     * Read from the launching intent and passed back unchanged in the result, along with tag.
     */
    private int clickPosition;
    private String tag;

    public ArrayList<String> mSelectedList;

    private int maxSelectNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filepicker);
        // 改变状态栏颜色
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));

        mTabTl = (TabLayout) findViewById(R.id.tl_tab);
        mContentVp = (ViewPager) findViewById(R.id.vp_content);
        // A limit of 4 covers all four tabs, so no page's view is torn down when the user switches
        // tabs.
        mContentVp.setOffscreenPageLimit(4);
        tag = getIntent().getStringExtra("tag");
        // When the extra is absent, one selection is allowed and position 0 is returned.
        maxSelectNum = getIntent().getIntExtra("maxSelectNum", 1);
        clickPosition = getIntent().getIntExtra("clickPosition",0);
        // The list starts empty and is not restored from savedInstanceState.
        if (mSelectedList == null) {
            mSelectedList = new ArrayList<>();
        }
        // Stored in a static field of Constant, so the size limit is visible outside this
        // activity; it defaults to 0 when the extra is absent.
        Constant.FILE_SIZE_MAX_CACHE = getIntent().getIntExtra(Constant.INTENT_SETFILE_MAXSIZE, 0);

        initTab();
        initContent();
    }

    private void initTab()
    {

        mTbFilePick = (Toolbar) findViewById(R.id.tb_file_pick);
        int selectedCount = mSelectedList==null?0:mSelectedList.size();
        // For example, with nothing selected and maxSelectNum 3, the title reads "0/3".
        mTbFilePick.setTitle(selectedCount+"/"+maxSelectNum);

        // Makes the toolbar the action bar, so the menu from onCreateOptionsMenu, including the
        // done item, appears in it.
        setSupportActionBar(mTbFilePick);

        mTbFilePick.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing here sets no result, so the caller receives the default RESULT_CANCELED.
                finish();
            }
        });

        mTabTl.setTabTextColors(ContextCompat.getColor(this,R.color.vw_BgToolBar), ContextCompat.getColor(this, R.color.colorAccent));
        mTabTl.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.colorAccent));
        //Set TabLayout elevation
        ViewCompat.setElevation(mTabTl, 10);
        //Make the mapping relation between TabLayout and ViewPager
        mTabTl.setupWithViewPager(mContentVp);
    }

    private void initContent()
    {
        photoFragment = ImageFragment.newInstance(maxSelectNum);
        videoFragment = VideoPickFragment.newInstance(maxSelectNum);
        mp3Fragment = AudioPickFragment.newInstance(maxSelectNum);
        docuFragment = NormalFilePickFragment.newInstance(maxSelectNum);

        // The titles must stay in the same order as tabFragments and as the position casts in
        // instantiateItem. getCount uses this list's size.
        tabIndicators = new ArrayList<>();
        tabIndicators.add("图片");
        tabIndicators.add("视频");
        tabIndicators.add("音乐");
        tabIndicators.add("文档");

        tabFragments = new ArrayList<>();
        tabFragments.add(photoFragment);
        tabFragments.add(videoFragment);
        tabFragments.add(mp3Fragment);
        tabFragments.add(docuFragment);

        contentAdapter = new ContentPagerAdapter(getSupportFragmentManager());
        mContentVp.setAdapter(contentAdapter);
    }

    class ContentPagerAdapter extends FragmentPagerAdapter
    {
        public ContentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return tabFragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After the activity is recreated, the FragmentManager can hand back an existing
            // fragment instead of the one from getItem. Writing it back keeps the typed fields,
            // and so setCurrentNumber, pointing at the instance actually shown.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            tabFragments.set(position, fragment);
            if (position == 0) {
                photoFragment = (ImageFragment) fragment;
            } else if (position == 1) {
                videoFragment = (VideoPickFragment) fragment;
            } else if (position == 2) {
                mp3Fragment = (AudioPickFragment) fragment;
            } else if (position == 3) {
                docuFragment = (NormalFilePickFragment) fragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return tabIndicators.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabIndicators.get(position);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.vw_menu_audio_pick, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_done) {
            // An empty selection is refused with a toast asking for at least one item, and the
            // activity stays open.
            if(mSelectedList!=null&&mSelectedList.size()!= 0)
            {
                Intent backIntent = new Intent();
                backIntent.putExtra("clickPosition",clickPosition);
                backIntent.putExtra("tag",tag);
                backIntent.putStringArrayListExtra("ResultPick", mSelectedList);
                setResult(RESULT_OK,backIntent);
                finish();
            }else {
                Toast.makeText(this,"请至少选择一项！",Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Relies on all four fragment fields being set, which initContent does during onCreate.
     */
    public void setCurrentNumber(int number)
    {
        photoFragment.setCurrentNumber(number);
        videoFragment.setCurrentNumber(number);
        mp3Fragment.setCurrentNumber(number);
        docuFragment.setCurrentNumber(number);
    }

    public void addFilePathToList(String path)
    {
        // There is no duplicate check, so adding the same path twice counts it twice. For example,
        // with maxSelectNum 3, adding two paths gives the title "2/3" and calls
        // setCurrentNumber(2).
        mSelectedList.add(path);
        mTbFilePick.setTitle(mSelectedList.size()+"/"+maxSelectNum);

        setCurrentNumber(mSelectedList.size());
    }

    public void deleteFilePathFromList(String path)
    {
        // Only the first equal entry is removed. An unknown path leaves the list unchanged but
        // still refreshes the title and counts.
        mSelectedList.remove(path);
        mTbFilePick.setTitle(mSelectedList.size()+"/"+maxSelectNum);

        setCurrentNumber(mSelectedList.size());
    }

    public ArrayList<String> getSelectedList()
    {
        // Returns the live list rather than a copy, so changes made by callers affect what the
        // done item sends back.
        return mSelectedList==null?new ArrayList<String>():mSelectedList;
    }

}
