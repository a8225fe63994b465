/*
 * Plays one video whose address arrives in the launching intent under "videourl", in a full-screen
 * VideoView with a media controller kept on screen. onCreate reads the address and wires the back
 * button, initVideoView attaches the controller and this activity's listeners before setting the
 * URI, and onStart starts playback. Once the player is prepared, onPrepared rearranges the
 * controller's internal views and hides four of its buttons. The screen closes when the video
 * completes and also in onPause, which first stores the position and stops the player.
 */
package com.renrivia.app.cc.ui.chatpage.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.utils.Loger;
import com.renrivia.app.cc.utils.WindowUtils;

/**
 * 播放视频的界面
 */
public class PlayActivity extends Activity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, View.OnTouchListener {

    /**
     * Back button whose click only finishes the activity.
     */
    private ImageButton playvideo_back;//返回

    private String pathUrl;
    private VideoView videoView;
    private MediaController mediaController;
    /**
     * Playback position in milliseconds, saved in onPause; -1 means there is nothing to restore,
     * and onResume sets it back to -1 after seeking.
     */
    private int intPositionWhenPause = -1;
    /**
     * Set only by the non-full-screen branch of setVideoViewLayoutParams, as the display size
     * minus 50 pixels.
     */
    private int videoWidth; //视频宽度
    private int videoHeight;//视频高度


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playvideo);
        Loger.d("onCreate");
        Intent intent = getIntent();
        //获取视频的url地址
        pathUrl = intent.getStringExtra("videourl");


        videoView = (VideoView) findViewById(R.id.videoView);
        playvideo_back = (ImageButton) findViewById(R.id.playvideo_back);

        playvideo_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayActivity.this.finish();

            }
        });


        // The controller must exist before initVideoView attaches it, and onPrepared later reads
        // its children. When the extra is null or empty, initVideoView is skipped, so no URI is
        // set even though onStart still calls start.
        mediaController = new MediaController(this);
        //根据url播放视频
        if (null != pathUrl && !pathUrl.equals(""))
            initVideoView(Uri.parse(pathUrl));
    }

    /**
     * Listeners are registered before setVideoURI, so the prepared and error callbacks are in
     * place once the player starts preparing. The method ends by switching the view to full
     * screen.
     */
    public void initVideoView(Uri uri) {
        videoView.setMediaController(mediaController);
        mediaController.show(0);//永远显示控制条
        videoView.setOnCompletionListener(this);
        videoView.setOnErrorListener(this);
        videoView.setOnPreparedListener(this);
        videoView.setOnTouchListener(this);
        videoView.setVideoURI(uri);
        setVideoViewLayoutParams(1);

    }

    @Override
    protected void onStart() {
        super.onStart();
        Loger.d("onStart");
        // VideoView accepts start before the player is prepared and begins playback once
        // preparation finishes.
        videoView.start();
        videoView.setFocusable(true);

    }

    /**
     * A num of 1 selects full screen. Any other value sizes the view to the display width and
     * height minus 50 pixels each and centers it, so a 1080x1920 display gives 1030x1870.
     */
    public void setVideoViewLayoutParams(int num) {

        if (1 == num) {//设为全屏播放
            RelativeLayout.LayoutParams videoViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);//布局
            // MATCH_PARENT together with alignment to all four parent edges pins the view over the
            // whole RelativeLayout.
            videoViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            videoViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            videoViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            videoViewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            videoView.setLayoutParams(videoViewParams); //给VideoView设置属性
        } else {
            DisplayMetrics dm = new DisplayMetrics();
            // Fills dm with the default display's size in pixels, which both dimensions below
            // subtract from.
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            videoHeight = dm.heightPixels - 50;
            videoWidth = dm.widthPixels - 50;
            RelativeLayout.LayoutParams videoViewParams = new RelativeLayout.LayoutParams(videoWidth, videoHeight);
            videoViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);//在容器中居中
            videoView.setLayoutParams(videoViewParams);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

        // Finishing here closes the screen as soon as the video ends.
        finish();
    }

    /**
     * Only logs the codes. Returning false marks the error as not handled, so VideoView applies
     * its own default handling.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {

        switch (what) {
            case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                Loger.d("MEDIA_ERROR_UNKNOWN");
                break;
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                Loger.d("MEDIA_ERROR_SERVER_DIED");
                break;
            default:
                break;
        }


        // extra carries a more specific code and is checked separately from what, so one error can
        // log two lines.
        switch (extra) {
            case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                Loger.d("MEDIA_ERROR_UNSUPPORTED");
                break;

            case MediaPlayer.MEDIA_ERROR_MALFORMED:
                Loger.d("MEDIA_ERROR_MALFORMED");
                break;

            case MediaPlayer.MEDIA_ERROR_IO:
                Loger.d("MEDIA_ERROR_IO");
                break;

            case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                Loger.d("MEDIA_ERROR_TIMED_OUT");
                break;

            default:
                break;
        }

        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Depends on the platform MediaController's internal view tree. The casts and getChildAt
        // indices below assume a LinearLayout whose first two children are LinearLayouts: a button
        // row and a time/progress row.
        LinearLayout mediaControllerLinearLayout = (LinearLayout) mediaController.getChildAt(0);
        // Lays the controller's two rows side by side instead of stacked.
        mediaControllerLinearLayout.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout timeLayout = (LinearLayout) mediaControllerLinearLayout.getChildAt(0);//按钮布局
        LinearLayout progressLayout = (LinearLayout) mediaControllerLinearLayout.getChildAt(1);//时间-播放条布局

        // Both rows are 40 dp high. The button row wraps its width and the progress row fills the
        // rest.
        LinearLayout.LayoutParams timeLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, WindowUtils.dip2px(40));
        LinearLayout.LayoutParams progressLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, WindowUtils.dip2px(40));

        timeLayout.setLayoutParams(timeLayoutParams);
        progressLayout.setLayoutParams(progressLayoutParams);
        progressLayout.setGravity(Gravity.CENTER_VERTICAL);

        //隐藏除第三个以外的按钮
        timeLayout.getChildAt(0).setVisibility(View.GONE);
        // Hides children 0, 1, 3 and 4, leaving only the child at index 2 visible.
        timeLayout.getChildAt(1).setVisibility(View.GONE);
        timeLayout.getChildAt(3).setVisibility(View.GONE);
        timeLayout.getChildAt(4).setVisibility(View.GONE);


        //设置文字距离顶端（进度条）增大
        TextView start = (TextView) progressLayout.getChildAt(0);
        // Gives 10 dp of top padding to the texts at index 0 and 2 of the progress row, which sit
        // on either side of the child at index 1.
        start.setPadding(0, WindowUtils.dip2px(10), 0, 0);

        TextView end = (TextView) progressLayout.getChildAt(2);
        end.setPadding(0, WindowUtils.dip2px(10), 0, 0);
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the touch unconsumed, so VideoView's own touch handling, which
        // toggles the controller, still runs.
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        Loger.d("onPause");
        // The position is read before stopPlayback, because stopPlayback releases the player.
        intPositionWhenPause = videoView.getCurrentPosition();
        videoView.stopPlayback();
        // Calling finish here means that leaving the screen for any reason ends the activity
        // instead of pausing it.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Loger.d("onResume");
        // Seeks only when a position was saved. Resetting the field to -1 keeps a later resume
        // from seeking again.
        if (intPositionWhenPause >= 0) {

            videoView.seekTo(intPositionWhenPause);
            intPositionWhenPause = -1;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Loger.d("onDestroy");
        if (videoView != null) {
            // Drops the view reference once the activity is destroyed.
            videoView = null;
        }
    }

}
