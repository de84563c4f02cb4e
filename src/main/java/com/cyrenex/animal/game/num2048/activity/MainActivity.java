/*
 * Runs the 2048 screen. A splash layout lets the player pick a mode, square or rectangular boards,
 * and one of four levels. A game layout holds a GameView2048 board with undo, restart and exit
 * buttons. onCreate wires every button to onClick, loads an interstitial and an adaptive banner,
 * starts the splash animations and background music, and creates the timer. The start and restart
 * buttons turn mode and level into board dimensions and restart the board, while exit stores the
 * board and score, ends the game and empties the board's recorded state; the lifecycle methods
 * pause, resume and release music, banner and timer together.
 */
package com.cyrenex.animal.game.num2048.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.cyrenex.animal.game.num2048.view.GameView2048;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;
import com.puzzle.lucky.match.R;

import app.ads2.InterstitialAdManager;
import app.dialog2.RateUsDialog;
import app.listener.GameScoreListener;
import app.listener.PaidEventListener;
import prefs.LevelProgressStore;
import game.timer.GameTimer;
import sound.BaseSoundPlayer;
import sound.GameSounds;
import app.anim.ViewEffects;

import java.util.List;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    public ImageView splashIcon;
    public ImageView playButton;
    public AdView adView;

    public GameView2048 gameView;
    public ImageButton upButton, exitButton, rushButton;
    public TextView scoreText;
    public ImageButton leftStateButton, rightStateButton, level1Button, level2Button, level3Button, level4Button;
    public TextView level1Text, level2Text, level3Text, level4Text;
    public TextView levelScoreText;
    public ConstraintLayout splashLayout, gameLayout;
    public GameTimer gameTimer;
    public BaseSoundPlayer soundPlayer;

    /**
     * Mode 1 selects square boards and mode 2 rectangular ones; level 1 to 4 picks the size within
     * the mode. The click cases here only ever assign these ranges.
     */
    public int mode = 1, level = 1;
    public int savedScore = 0, maxTile = 0;
    public boolean removeDialogShown = false;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sticky immersive mode hides the status and navigation bars, and the layout flags let the
        // content extend under them, so the layout does not shift when a swipe briefly brings the
        // bars back.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        );

        setContentView(R.layout.activity_2048_main);
        // Loading starts here; showAd on both start and restart uses the same singleton instance.
        InterstitialAdManager.getInstance().loadAd(this);
        splashIcon = findViewById(R.id.splash_top_icon);

        playButton = findViewById(R.id.splash_play_btn);
        playButton.setOnClickListener(this);


        splashLayout = findViewById(R.id.splash_layout);
        gameLayout = findViewById(R.id.game_layout);

        gameView = findViewById(R.id.gameview2048);
        exitButton = findViewById(R.id.game_exit_bt);
        upButton = findViewById(R.id.game_up_bt);
        rushButton = findViewById(R.id.game_rush_bt);
        findViewById(R.id.game_times);
        scoreText = findViewById(R.id.game_score);
        levelScoreText=findViewById(R.id.game_score_level_tx);


        exitButton.setOnClickListener(this);
        upButton.setOnClickListener(this);
        rushButton.setOnClickListener(this);
        ViewEffects.attachPressListener(exitButton);
        ViewEffects.attachPressListener(upButton);
        ViewEffects.attachPressListener(rushButton);

        leftStateButton=findViewById(R.id.left_state_bt);
        rightStateButton = findViewById(R.id.right_state_bt);

        leftStateButton.setOnClickListener(this);
        rightStateButton.setOnClickListener(this);

        level1Button=findViewById(R.id.level_1_bt);
        level1Text=findViewById(R.id.level_1_tv);
        level1Button.setOnClickListener(this);

        level2Button=findViewById(R.id.level_2_bt);
        level2Text=findViewById(R.id.level_2_tv);
        level2Button.setOnClickListener(this);

        level3Button=findViewById(R.id.level_3_bt);
        level3Text=findViewById(R.id.level_3_tv);
        level3Button.setOnClickListener(this);

        level4Button=findViewById(R.id.level_4_bt);
        level4Text=findViewById(R.id.level_4_tv);
        level4Button.setOnClickListener(this);


        ViewEffects.attachPressListener(leftStateButton);
        ViewEffects.attachPressListener(rightStateButton);
        ViewEffects.attachPressListener(level1Button);
        ViewEffects.attachPressListener(level2Button);
        ViewEffects.attachPressListener(level3Button);
        ViewEffects.attachPressListener(level4Button);

        FrameLayout adContainer = findViewById(R.id.fl_ad);
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // 设置广告的 AdSize
        AdSize adSize = getAdSize(adContainer);
        adView.setAdSize(adSize);

        // 将广告视图添加到占位容器中
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // 构建并加载广告请求
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setOnPaidEventListener(new PaidEventListener(this));

        // The icon starts at zero scale and grows to full size over 1000 ms after a 300 ms delay,
        // overshooting slightly before it settles. The pulse Animation started next runs on top of
        // this property animation.
        splashIcon.setScaleX(0f);
        splashIcon.setScaleY(0f);
        splashIcon.animate().setStartDelay(300).setDuration(1000).scaleX(1f).scaleY(1f).setInterpolator(new OvershootInterpolator());

        Animation logoAnim = AnimationUtils.loadAnimation(this, R.anim.logo_pulse);
        splashIcon.startAnimation(logoAnim);

        Animation startAnim = AnimationUtils.loadAnimation(this, R.anim.button_pulse);
        playButton.startAnimation(startAnim);
        ViewEffects.attachPressListener(playButton);

        // Music starts on the splash screen and keeps playing into the game; onPause, onResume and
        // onDestroy pause, resume and release it.
        soundPlayer=new GameSounds(this);
        soundPlayer.playMusic(R.raw.bg);
        gameTimer=new GameTimer(this);
        mode=1;
        level=1;
    }

    private AdSize getAdSize(FrameLayout container) {
        // 获取屏幕的宽度
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        // 计算容器的宽度
        float density = displayMetrics.density;
        int adWidth = container.getWidth();
        // During onCreate the container may not be laid out yet, which gives a width of 0; in that
        // case the full screen width is used instead.
        if (adWidth == 0) {
            adWidth = displayMetrics.widthPixels;
        }
        // Example: a 1080 px screen at density 2.75 gives 392 dp (1080 / 2.75 = 392.7, truncated),
        // the dp width that the adaptive banner size expects.
        adWidth = (int) (adWidth / density);

        // 返回 AdSize
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Clears every tile holding 2, then refills board with the same row arrays through pendingList
     * and rebuilds the tile views. Rows already in pendingList when this starts would also be
     * added, and the final clear leaves the list empty for its next use. After that the game is
     * marked as running, undo is shown again and the timer restarts through start2.
     */
    public final void resetBoard() {
        // 将值为 2 的格子清零，再重新载入棋盘
        for (int i = 0; i < gameView.board.size(); i++) {
            int[] row = gameView.board.get(i);
            for (int j = 0; j < row.length; j++) {
                if (row[j] == 2) {
                    row[j] = 0;
                }
            }
            // These are the same int[] objects just edited in place, so clearing board and adding
            // the list back keeps the rows in their original order.
            gameView.pendingList.add(row);
        }
        gameView.board.clear();
        gameView.board.addAll(gameView.pendingList);
        gameView.rebuildBoardViews();
        gameView.pendingList.clear();
        gameView.invalidate();
        gameView.gameOver = false;
        upButton.setVisibility(View.VISIBLE);
        gameTimer.start2();
    }

    @Override
    public final void onBackPressed() {
        // The first back press while the stored RATE_US value is 0 sets it to 1 and shows the
        // rating dialog instead of leaving. Every later press finishes the activity.
        if (0 == LevelProgressStore.getInt(this, RATE_US)) {
            LevelProgressStore.putInt(this, RATE_US, 1);
            new RateUsDialog(this).show();
        } else {
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (null != soundPlayer) {
            soundPlayer.stopMusic();
            soundPlayer.release();
        }
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (null != soundPlayer) soundPlayer.pauseMusic();
        if (adView != null) {
            adView.pause();
        }
        // The timer stops on pause; onResume starts it again while a game is in progress, keeping
        // the time counted so far.
        gameTimer.stop();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (null != soundPlayer) soundPlayer.resumeMusic();
        if (adView != null) {
            adView.resume();
        }
        // Together these checks keep the countdown stopped on the splash screen, after the game is
        // over or exited, and while countDown is still null.
        if (gameLayout.getVisibility() == View.VISIBLE && !gameView.gameOver && gameTimer.countDown != null) {
            gameTimer.countDown.start();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 开始或重新开始游戏
            case R.id.game_rush_bt:
            // Start and restart share one path: show the interstitial, swap the layouts, attach a
            // fresh GameScoreListener and restart the board with dimensions picked from mode and
            // level.
            case R.id.splash_play_btn:
                // 显示全屏广告
                InterstitialAdManager.getInstance().showAd(this);

                // 跳转到游戏界面
                splashLayout.setVisibility(View.GONE);
                gameLayout.setVisibility(View.VISIBLE);


                upButton.setVisibility(View.VISIBLE);
                gameView.setOnGameNotifyListener(new GameScoreListener(this));
                // 获取当前模式和关卡信息
                if (mode == 1) {
                    if (level == 1) {
                        gameTimer.start2();
                        gameView.restart(1, 4, 4);
                        levelScoreText.setText("4x4");
                        logLevel(levelScoreText.getText().toString());
                    } else if (level == 2) {
                        gameTimer.start2();
                        gameView.restart(1, 5, 5);
                        levelScoreText.setText("5x5");
                        logLevel(levelScoreText.getText().toString());
                    } else if (level == 3) {
                        gameTimer.start2();
                        gameView.restart(1, 6, 6);
                        levelScoreText.setText("6x6");
                        logLevel(levelScoreText.getText().toString());
                    } else if (level == 4) {
                        gameTimer.start2();
                        gameView.restart(1, 8, 8);
                        levelScoreText.setText("8x8");
                        logLevel(levelScoreText.getText().toString());
                    }
                } else if (mode == 2) {
                    if (level == 1) {
                        gameTimer.start2();
                        gameView.restart(2, 3, 5);
                        levelScoreText.setText("3x5");
                        logLevel(levelScoreText.getText().toString());
                    } else if (level == 2) {
                        gameTimer.start2();
                        gameView.restart(2, 4, 6);
                        levelScoreText.setText("4x6");
                        logLevel(levelScoreText.getText().toString());
                    } else if (level == 3) {
                        gameTimer.start2();
                        gameView.restart(2, 5, 8);
                        levelScoreText.setText("5x8");
                        logLevel(levelScoreText.getText().toString());
                    } else if (level == 4) {
                        gameTimer.start2();
                        gameView.restart(2, 6, 9);
                        levelScoreText.setText("6x9");
                        logLevel(levelScoreText.getText().toString());
                    }
                }


                soundPlayer.playSound(MySoundEvent.BUTTON_CLICK);

                break;
            // 撤销操作
            case R.id.game_up_bt:
                soundPlayer.playSound(MySoundEvent.BUTTON_CLICK);
                gameView.undo();
                break;
            // 退出游戏
            case R.id.game_exit_bt: {
                // The board list is serialised to JSON under game_list and committed, and the
                // score goes to LevelProgressStore. The same sp_2048 file is then cleared and
                // committed, so it holds no keys when this case ends.
                splashLayout.setVisibility(View.VISIBLE);
                gameLayout.setVisibility(View.GONE);
                // 保存棋盘和分数，然后重置游戏状态
                Context context = gameView.getContext();
                List gameList = gameView.board;
                SharedPreferences preferences = context.getSharedPreferences("sp_2048", Context.MODE_PRIVATE);
                preferences.edit();
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("game_list", new Gson().toJson(gameList));
                editor.commit();
                LevelProgressStore.putInt(gameView.getContext(), "score", gameView.score);
                gameTimer.stop();
                // Setting gameOver keeps onResume from restarting the timer while the splash
                // screen is shown. canUndo is turned off and savedBoard, moveRecords and
                // mergedIndexes are emptied.
                gameView.gameOver = true;
                gameView.canUndo = false;
                gameView.savedBoard.clear();
                gameView.moveRecords.clear();
                gameView.mergedIndexes.clear();
                SharedPreferences clearPreferences = gameView.getContext().getSharedPreferences("sp_2048", Context.MODE_PRIVATE);
                clearPreferences.edit();
                SharedPreferences.Editor clearEditor = clearPreferences.edit();
                clearEditor.clear();
                clearEditor.commit();
                gameView.invalidate();
                soundPlayer.playSound(MySoundEvent.BUTTON_CLICK);
                break;
            }
            // 选择模式
            case R.id.left_state_bt:
                // The mode buttons swap the highlighted image and relabel the four level buttons
                // but leave level unchanged, so the chosen level carries over to the new mode.
                leftStateButton.setImageResource(R.mipmap.level_4_4_red);
                rightStateButton.setImageResource(R.mipmap.level_4_5);
                mode=1;
                level1Text.setText("4x4");
                level2Text.setText("5x5");
                level3Text.setText("6x6");
                level4Text.setText("8x8");
                soundPlayer.playSound(MySoundEvent.ID_SOUND_CHOOSE);
                break;
            case R.id.right_state_bt:
                leftStateButton.setImageResource(R.mipmap.level_4_4);
                rightStateButton.setImageResource(R.mipmap.level_4_5_red);
                mode=2;
                level1Text.setText("3x5");
                level2Text.setText("4x6");
                level3Text.setText("5x8");
                level4Text.setText("6x9");
                soundPlayer.playSound(MySoundEvent.ID_SOUND_CHOOSE);
                break;
            //选择关卡
            case R.id.level_1_bt:
                // Each level button highlights itself, resets the other three to the plain shape
                // with text colour #FF997E, and stores its number in level, which is read when
                // play or restart is tapped.
                level1Button.setImageResource(R.mipmap.state_selected);
                level2Button.setImageResource(R.drawable.shape);
                level3Button.setImageResource(R.drawable.shape);
                level4Button.setImageResource(R.drawable.shape);
                level1Text.setTextColor(Color.WHITE);
                level2Text.setTextColor(Color.parseColor("#FF997E"));
                level3Text.setTextColor(Color.parseColor("#FF997E"));
                level4Text.setTextColor(Color.parseColor("#FF997E"));
                soundPlayer.playSound(MySoundEvent.ID_SOUND_CHOOSE);
                level=1;
                break;
            case R.id.level_2_bt:
                level1Button.setImageResource(R.drawable.shape);
                level2Button.setImageResource(R.mipmap.state_selected);
                level3Button.setImageResource(R.drawable.shape);
                level4Button.setImageResource(R.drawable.shape);
                level1Text.setTextColor(Color.parseColor("#FF997E"));
                level2Text.setTextColor(Color.WHITE);
                level3Text.setTextColor(Color.parseColor("#FF997E"));
                level4Text.setTextColor(Color.parseColor("#FF997E"));
                soundPlayer.playSound(MySoundEvent.ID_SOUND_CHOOSE);
                level=2;
                break;
            case R.id.level_3_bt:
                level1Button.setImageResource(R.drawable.shape);
                level2Button.setImageResource(R.drawable.shape);
                level3Button.setImageResource(R.mipmap.state_selected);
                level4Button.setImageResource(R.drawable.shape);
                level1Text.setTextColor(Color.parseColor("#FF997E"));
                level2Text.setTextColor(Color.parseColor("#FF997E"));
                level3Text.setTextColor(Color.WHITE);
                level4Text.setTextColor(Color.parseColor("#FF997E"));
                soundPlayer.playSound(MySoundEvent.ID_SOUND_CHOOSE);
                level=3;
                break;
            case R.id.level_4_bt:
                level1Button.setImageResource(R.drawable.shape);
                level2Button.setImageResource(R.drawable.shape);
                level3Button.setImageResource(R.drawable.shape);
                level4Button.setImageResource(R.mipmap.state_selected);
                level1Text.setTextColor(Color.parseColor("#FF997E"));
                level2Text.setTextColor(Color.parseColor("#FF997E"));
                level3Text.setTextColor(Color.parseColor("#FF997E"));
                soundPlayer.playSound(MySoundEvent.ID_SOUND_CHOOSE);
                level4Text.setTextColor(Color.WHITE);
                level=4;
                break;
        }

    }
    /**
     * Preference key for the one-time rating prompt in onBackPressed.
     */
    private static final String RATE_US = "GAME_2048_OPEN_RATE_US";
    /**
     * Stores the board label under game_2048_level, overwriting the previous value; for example
     * "4x4" is stored as "Class:4x4".
     */
    public final void logLevel(String s) {
        //关卡展示
        LevelProgressStore.putString(this,"game_2048_level","Class:"+s);
    }
}
