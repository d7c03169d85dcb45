/*
 * Spin-wheel screen that pays coins from a daily allowance of spins. The count lives in storage
 * under the day's date plus "spin", starting at 15 on a day's first visit when extras are present,
 * and coins live under Constants.COINS. A tap on the arrow, at most once per second, picks a
 * segment: when the remaining count divides by videoCount it lands on a video segment whose prize
 * waits for a reward video, otherwise it pays a fixed prize and uses a spin. The app's ad
 * callbacks finish both video flows, told apart by addCount, which the add-count dialog sets
 * before its own video.
 */
package com.zalrario.quote.activity;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Toast;

import com.zalrario.quote.R;
import com.zalrario.quote.databinding.ActivitySpinBinding;
import com.zalrario.quote.listner.onFullAdClick;
import com.zalrario.quote.utils.Constants;
import com.zalrario.quote.utils.StoreUserData;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class SpinActivity extends BaseActivity implements onFullAdClick {

    /**
     * Divisor in showFullAd: counts such as 15, 12 or 9 take the video path.
     */
    private int videoCount = 3;
    /**
     * Paid for every even segment, since spinNow's switch has cases only for odd ones, and
     * credited in onAdClose.
     */
    private int videoReward = 50;
    /**
     * Today's remaining spins. Without extras it keeps its default 0, so disableSpin turns the
     * arrow off at once.
     */
    private int spinCount;
    private ActivitySpinBinding binding;
    private CountDownTimer countDownTimer;

    private AlertDialog alertDialog;

    private Bundle bundle;
    /**
     * Set only by the add-count dialog before its video and cleared by every ad callback, so a
     * video either adds spins (true) or pays the video prize (false).
     */
    boolean addCount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers this screen for reward-video callbacks before any video can be started.
        app.setRewardCallback(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_spin);

        bundle = getIntent().getExtras();
        if (bundle != null) {

            DateFormat df = new SimpleDateFormat("dd-MM-yyyy");
            Date current = new Date();
            // -1 marks no entry for today; a new day makes a new key, so the count starts at 15
            // again.
            spinCount = StoreUserData.getIntValue(activity, df.format(current) + "spin", -1);
            if (spinCount == -1) {
                StoreUserData.saveIntValue(activity, df.format(current) + "spin", 15);
                spinCount = 15;
            }

        }

        binding.tvSpinCount.setText("" + spinCount);

        initView();
        disableSpin();

    }


    @Override
    protected void onResume() {
        super.onResume();
        adViewToLayout(binding.adLayout);
    }

    /**
     * Never goes below 0 and saves the new count under today's key at once, so leaving the screen
     * keeps it.
     */
    void decrementSpin() {
        if (spinCount > 0) {
            spinCount--;
            DateFormat df = new SimpleDateFormat("dd-MM-yyyy");
            Date current = new Date();
            StoreUserData.saveIntValue(activity, df.format(current) + "spin", spinCount);
            binding.tvSpinCount.setText(spinCount + "");
        }
    }

    /**
     * Only turns the arrow off; re-enabling happens in onAdClose after spins are added.
     */
    void disableSpin() {


        if (spinCount == 0) {
            binding.spinArrow.setEnabled(false);
        }

        binding.tvSpinCount.setText(spinCount + "");

        long coins = StoreUserData.getLongValue(activity, Constants.COINS, 0);
        binding.tvCoins.setText(coins + "");
    }

    private boolean isClicked = false;

    View.OnClickListener listner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Drops taps for 1000 ms after an accepted one, so a double tap starts a single spin.
            if (isClicked)
                return;
            isClicked = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isClicked = false;
                }
            }, 1000);

            if (spinCount > 0)
                showFullAd();
        }
    };

    private void initView() {


        binding.spinArrow.setOnClickListener(listner);

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.addCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                dialog.setTitle(R.string.addcount);

                dialog.setMessage(R.string.addcountmessage);

                dialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        addCount = true;
                        app.showRewardVideo();

                    }
                });

                dialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {


                    }
                });
                dialog.create().show();

            }
        });


    }

    int[] spinvalue = new int[]{1, 3, 5, 7};
    int[] spinVideovalue = new int[]{0, 2, 4, 6};

    /**
     * randomInt is a segment index from 0 to 7; each segment is 45 degrees of the wheel.
     */
    private void spinNow(final int randomInt, boolean isVideo) {

        disableSpin();


        // The final angle counts back from a full turn: segment 3 stops at 360 - 135 = 225
        // degrees, and its duration below is 1000 + 5 * 45 = 1225 ms.
        final RotateAnimation rotate = new RotateAnimation(0, 360 - 45 * randomInt,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);


        rotate.setDuration(1000 + (8 - randomInt) * 45);
        rotate.setInterpolator(new DecelerateInterpolator());
        rotate.setFillAfter(true);

        binding.spinView.setDrawingCacheEnabled(true);


        // The spinrotate animation plays first and its end starts rotate; fillAfter keeps the
        // wheel at the final angle.
        final RotateAnimation animation = (RotateAnimation) AnimationUtils.loadAnimation(activity, R.anim.spinrotate);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.spinView.startAnimation(rotate);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rotate.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                disableSpin();

                double prize = 0.0;

                switch (randomInt) {
                    case 1:
                        prize = 30;
                        break;

                    case 3:
                        prize = 40;
                        break;

                    case 5:
                        prize = 10;
                        break;

                    case 7:
                        prize = 20;
                        break;

                    default:
                        prize = videoReward;
                        break;


                }


                // The video path uses no spin here; the ad callbacks use it when the video ends,
                // is closed early or fails to load.
                if (isVideo) {
                    showPrizeAlert("Watch Video", "To get " + prize + " you need to watch video.", 1, prize);
                } else {
                    decrementSpin();
                    showPrizeAlert("Congratulations", "You have rewarded\n" + prize, 0, prize);
                }
            }
        });

        binding.spinView.startAnimation(animation);

    }

    /**
     * With 15 spins left, 15 % 3 == 0 picks a video segment; with 14 left, a fixed-prize one.
     */
    void showFullAd() {

        if (spinCount % videoCount == 0) {

            // nextInt over the table length gives an index from 0 to 3.
            int rand = new Random().nextInt(spinVideovalue.length);
            if (rand == 4) {
                rand = 3;
            }
            spinNow(spinVideovalue[rand], true);

        } else {
            int rand = new Random().nextInt(spinvalue.length);
            if (rand == 4) {
                rand = 3;
            }

            spinNow(spinvalue[rand], false);

        }


    }

    public void AddCoin(final String coin, final double amount) {


    }

    private void setBalance(String user, double amount) {

    }

    private void showAd() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            countDownTimer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A type of 0 credits the prize now. A type of 1 credits nothing here and starts the
     * reward video on OK, leaving the coin credit to onAdClose.
     */
    private void showPrizeAlert(String title, String msg, int type, double prize) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(msg);

        // Only type 0 credits here, before the dialog shows, so the coins are saved whatever the
        // user does next.
        if (type != 1) {

            // Coins are read as a long, summed as a double and truncated back: 120 + 30.0 gives
            // 150.
            double coins = StoreUserData.getLongValue(activity, Constants.COINS, 0);
            coins = coins + prize;
            StoreUserData.saveLongValue(activity, Constants.COINS, (long) coins);
            binding.tvCoins.setText((long) coins + "");


        }

        switch (type) {
            case 0:

                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        alertDialog.cancel();
                    }
                });

                break;

            case 1:

                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        alertDialog.cancel();
                        app.showRewardVideo();


                    }
                });

                break;

            case 2:

                builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        alertDialog.cancel();

                    }
                });
                builder.setPositiveButton("ADD TO WALLET", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        alertDialog.cancel();


                    }
                });
                break;

        }

        // Kept in the field so the button handlers can cancel it; with cancelling turned off, the
        // button is the only way to close it, so type 1 always goes on to the video.
        alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);

        alertDialog.show();
    }

    /**
     * Add-count video: five more spins for today and the arrow on again. Prize video: videoReward
     * coins and one spin used, so 15 left becomes 14.
     */
    @Override
    public void onAdClose() {
        if (addCount) {
            spinCount = spinCount + 5;
            DateFormat df = new SimpleDateFormat("dd-MM-yyyy");
            Date current = new Date();
            StoreUserData.saveIntValue(activity, df.format(current) + "spin", spinCount);
            binding.tvSpinCount.setText(spinCount + "");
            binding.spinArrow.setEnabled(true);
        } else {

            long coins = StoreUserData.getLongValue(activity, Constants.COINS, 0);
            coins += videoReward;
            StoreUserData.saveLongValue(activity, Constants.COINS, coins);
            binding.tvCoins.setText(coins + "");

            decrementSpin();
        }
        addCount = false;

    }

    /**
     * Closing the prize video early still uses the spin; an add-count video closed early changes
     * nothing.
     */
    @Override
    public void onVideoAdsCloseWithoutReward() {
        if (!addCount) {
            decrementSpin();
        }
        addCount = false;
    }

    /**
     * Both cases show the same toast; only the prize path also uses the spin.
     */
    @Override
    public void videoAdFailedToLoad() {
        if (addCount) {
            Toast.makeText(activity, getString(R.string.failestoload), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, getString(R.string.failestoload), Toast.LENGTH_SHORT).show();

            decrementSpin();
        }
        addCount = false;

    }
}
