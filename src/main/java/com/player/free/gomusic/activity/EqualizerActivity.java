/*
 * Shows and edits the playback service's audio effects: five vertical bars for equalizer bands, a
 * preset spinner, a toggle between preset and custom mode, and dials for bass boost and reverb.
 * onCreate binds the views and attaches listeners. It then loads the saved settings and applies
 * them to ServiceMedia's shared equalizer, bass boost and reverb, and only after that fills the
 * spinner, because the spinner's first selection depends on the loaded data. In preset mode the
 * spinner drives the equalizer and the bars follow it; in custom mode the bars set the band
 * levels. Changes reach the effects at once, but only the save button writes them to preferences.
 */
package com.player.free.gomusic.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.player.free.gomusic.AppController;
import com.player.free.gomusic.R;
import com.player.free.gomusic.custom.AnalogController;
import com.player.free.gomusic.custom.VerticalSeekBar;
import com.player.free.gomusic.item.EqualizerData;
import com.player.free.gomusic.manager.SharePreSongManager;
import com.player.free.gomusic.service.ServiceMedia;
import com.player.free.gomusic.utils.ImageUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class EqualizerActivity extends AppCompatActivity {
    private Spinner spinnerPreset;
    private ImageView tvSwipeEnableOrNot;
    private TextView tvSave;
    private VerticalSeekBar sb60hz, sb230hz, sb910hz, sb3600hz, sb14000hz;
    private String colorMusic;
    /**
     * Holds the loaded band levels, preset index and custom flag. It stays null when nothing is
     * stored or the service has no equalizer, and the click and spinner handlers then take their
     * null paths.
     */
    private EqualizerData equalizerData;
    /**
     * Toggle state used only while equalizerData is null; true means the bars were last switched
     * off.
     */
    private boolean checkSwitch;
    /**
     * Last effect values derived from the dials, a bass strength and a reverb preset index, which
     * the save button stores.
     */
    private int valueBass, valueReverb;
    AnalogController bassController, reverbController;
    /**
     * Bars in band order, so the bar at index i here drives equalizer band i in the setup loops.
     */
    private ArrayList<VerticalSeekBar> listVerticalSeekBar;

    @Bind(R.id.tv_pos)
    TextView txtTitle;
    @Bind(R.id.txt_15db_add)
    TextView txt15Add;
    @Bind(R.id.txt_15db_sub)
    TextView txt15Sub;
    @Bind(R.id.linear_save)
    LinearLayout linearSave;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.image_view)
    ImageView imageViewBelow;
    /**
     * Reverb dial position, written both by handlingBassReverb and by the reverb dial listener.
     */
    int reverbProgress = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equalizer);
        // Binding must come first, because findViews ends in initThemeEqualizer, which loads the
        // background into the bound imageViewBelow. initListener also needs both the found and the
        // bound views.
        ButterKnife.bind(this);
        findViews();
        initListener();
        // Settings are loaded before setSpinner, which reads equalizerData to choose the first
        // preset shown and whose listener checks the custom flag.
        setupEqualizerFxAndUI();
        setSpinner();
    }

    /**
     * Gives all five bars one thumb drawable, with a separate one on API level 23 only. It then
     * loads the background image named in preferences from the app's assets.
     */
    private void initThemeEqualizer() {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
            sb60hz.setThumb(getResources().getDrawable(R.drawable.thumb_six));
            sb230hz.setThumb(getResources().getDrawable(R.drawable.thumb_six));
            sb910hz.setThumb(getResources().getDrawable(R.drawable.thumb_six));
            sb3600hz.setThumb(getResources().getDrawable(R.drawable.thumb_six));
            sb14000hz.setThumb(getResources().getDrawable(R.drawable.thumb_six));
        } else {
            sb60hz.setThumb(getResources().getDrawable(R.drawable.thumb_seek_bar));
            sb230hz.setThumb(getResources().getDrawable(R.drawable.thumb_seek_bar));
            sb910hz.setThumb(getResources().getDrawable(R.drawable.thumb_seek_bar));
            sb3600hz.setThumb(getResources().getDrawable(R.drawable.thumb_seek_bar));
            sb14000hz.setThumb(getResources().getDrawable(R.drawable.thumb_seek_bar));
        }

        String background = SharePreSongManager.getInstanceFavorite(AppController.getContext()).getBackground(AppController.getContext());
        ImageUtils.setImageFromAsset(AppController.getContext(), background, imageViewBelow);
    }

    private void findViews() {
        bassController = (AnalogController) findViewById(R.id.controllerBass);
        reverbController = (AnalogController) findViewById(R.id.controller3D);
        bassController.setLabel("BASS");
        reverbController.setLabel("3D");
        tvSwipeEnableOrNot = (ImageView) findViewById(R.id.tvSwipeEnableOrNot);
        spinnerPreset = (Spinner) findViewById(R.id.spinnerPreset);
        sb60hz = (VerticalSeekBar) findViewById(R.id.sb_60hz);
        sb230hz = (VerticalSeekBar) findViewById(R.id.sb_230hz);
        sb910hz = (VerticalSeekBar) findViewById(R.id.sb_910hz);
        sb3600hz = (VerticalSeekBar) findViewById(R.id.sb_3600hz);
        sb14000hz = (VerticalSeekBar) findViewById(R.id.sb_14000hz);
        // The insertion order fixes the band mapping: sb60hz drives band 0 and sb14000hz drives
        // band 4.
        listVerticalSeekBar = new ArrayList<>();
        listVerticalSeekBar.add(sb60hz);
        listVerticalSeekBar.add(sb230hz);
        listVerticalSeekBar.add(sb910hz);
        listVerticalSeekBar.add(sb3600hz);
        listVerticalSeekBar.add(sb14000hz);
        tvSave = (TextView) findViewById(R.id.tvSave);
        initThemeEqualizer();
    }

    public void initListener() {
        tvSwipeEnableOrNot.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Switches between preset mode (bars off, spinner active) and custom mode (bars
                // on, spinner dimmed). Any exception, such as a spinner that has no listener, is
                // only printed.
                try {
                    if (equalizerData != null) {
                        if (equalizerData.isCustom()) {
                            equalizerData.setCustom(false);
                            tvSwipeEnableOrNot.setImageResource(R.drawable.switch_off);
                            disableAllTheViewSeekBar();
                            // setSelection calls no listener when the spinner already sits at
                            // the saved preset, so the preset is applied through it here then.
                            if (spinnerPreset.getSelectedItemPosition() == equalizerData.getmTypeDefault()) {
                                spinnerPreset.getOnItemSelectedListener().onItemSelected(spinnerPreset, spinnerPreset.getSelectedView(), equalizerData.getmTypeDefault(), spinnerPreset.getSelectedItemId());
                            }
                            spinnerPreset.setSelection(equalizerData.getmTypeDefault());

                        } else {
                            // The flag is set before setSelection(0), so the listener that the
                            // selection reaches ignores it and the band levels stay as they are.
                            equalizerData.setCustom(true);
                            tvSwipeEnableOrNot.setImageResource(R.drawable.switch_on);
                            enableAllTheViewSeekBar();
                            spinnerPreset.setSelection(0);
                        }
                    } else {
                        // Without loaded data only the look of the controls changes; no effect is
                        // touched and nothing can be saved.
                        if (!checkSwitch) {
                            tvSwipeEnableOrNot.setImageResource(R.drawable.switch_off);
                            disableAllTheViewSeekBar();
                            checkSwitch = true;
                        } else {
                            tvSwipeEnableOrNot.setImageResource(R.drawable.switch_on);
                            enableAllTheViewSeekBar();
                            spinnerPreset.setSelection(0);
                            checkSwitch = false;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        tvSave.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Writes the equalizer data as JSON to its own preferences file, the same entry
                // setupEqualizerFxAndUI reads. With no loaded data nothing is written, yet the
                // message still shows.
                if (equalizerData != null) {
                    SharedPreferences mSharedPreferences = AppController.getContext().getSharedPreferences(EqualizerData.NAME_SHARE_EQUALIZER, Context.MODE_PRIVATE);
                    mSharedPreferences.edit().putString(EqualizerData.KEY_EQUALIZER, new Gson().toJson(equalizerData)).apply();
                    SharePreSongManager.getInstanceFavorite(EqualizerActivity.this).putBass(EqualizerActivity.this, valueBass);
                    SharePreSongManager.getInstanceFavorite(EqualizerActivity.this).putReverb(EqualizerActivity.this, valueReverb);

                }
                Toast.makeText(AppController.getContext(), "Save successfully", Toast.LENGTH_SHORT).show();

            }
        });
        bassController.setOnProgressChangedListener(new AnalogController.onProgressChangedListener() {
            @Override
            public void onProgressChanged(int progress) {
                // Maps the dial to a bass strength: progress 19 gives 52.63158 × 19 ≈ 1000, and
                // progress 10 gives 526 after truncation. handlingBassReverb maps back with × 19 /
                // 1000.
                valueBass = (short) (52.63158F * progress);

                if (ServiceMedia.bassBoost != null) {
                    ServiceMedia.bassBoost.setStrength((short) valueBass);
                }
            }
        });
        reverbController.setOnProgressChangedListener(new AnalogController.onProgressChangedListener() {
            @Override
            public void onProgressChanged(int progress) {
                // Integer division maps the dial to a reverb preset index: 19 gives 6, 10 gives 60
                // / 19 = 3, and 3 gives 0. handlingBassReverb maps back with × 19 / 6.
                valueReverb = (short) (progress * 6 / 19);
                try {
                    if (ServiceMedia.presetReverb != null) {
                        ServiceMedia.presetReverb.setPreset((short) valueReverb);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                reverbProgress = progress;
            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                // Replaces the default exit transition with the app's slide animations.
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });
    }

    /**
     * Stores five band levels and marks the data as custom, so the spinner listener stops applying
     * presets until the toggle clears the flag. equalizerData must already be loaded.
     */
    public void setDataEquaLizer(short pValue60hz, short pValue230hz, short pValue910hz, short pValue3600hz, short pValue14000hz) {
        equalizerData.setValue_60hz(pValue60hz);
        equalizerData.setValue_230hz(pValue230hz);
        equalizerData.setValue_910hz(pValue910hz);
        equalizerData.setValue_3600hz(pValue3600hz);
        equalizerData.setValue_14000hz(pValue14000hz);
        equalizerData.setCustom(true);
    }

    private void setupEqualizerFxAndUI() {
        // Nothing here runs without the service's equalizer. With no stored JSON, equalizerData
        // stays null and the bars get neither a range nor a listener.
        if (ServiceMedia.mEqualizer != null) {
            ServiceMedia.mEqualizer.setEnabled(true);
            SharedPreferences read = AppController.getContext().getSharedPreferences(EqualizerData.NAME_SHARE_EQUALIZER, Context.MODE_PRIVATE);
            String tempString = read.getString(EqualizerData.KEY_EQUALIZER, "");
            // Bass and reverb are restored before and apart from the JSON, so the dials are set
            // even when no band data was saved.
            valueBass = SharePreSongManager.getInstanceFavorite(EqualizerActivity.this).getBass(EqualizerActivity.this);
            valueReverb = SharePreSongManager.getInstanceFavorite(EqualizerActivity.this).getReverb(EqualizerActivity.this);
            handlingBassReverb(valueBass, valueReverb);

            if (!tempString.equals("")) {
                final Type type = new TypeToken<EqualizerData>() {
                }.getType();
                equalizerData = new Gson().fromJson(tempString, type);
                if (!equalizerData.isCustom()) {
                    tvSwipeEnableOrNot.setImageResource(R.drawable.switch_off);
                    // In preset mode the saved preset is applied and its levels are shown on each
                    // bar before that bar's listener is attached, so this first setProgress does
                    // not write back to the equalizer.
                    ServiceMedia.mEqualizer.usePreset((short) equalizerData.getmTypeDefault());
                    final short minEQLevel = ServiceMedia.mEqualizer.getBandLevelRange()[0];
                    short maxEQLevel = ServiceMedia.mEqualizer.getBandLevelRange()[1];
                    for (int i = 0; i < 5; i++) {
                        final short index = (short) i;
                        // Progress is the level above the lower bound. For a range of -1500 to
                        // 1500 mB the max is 3000, and a band at 0 mB shows progress 1500.
                        listVerticalSeekBar.get(i).setMax(maxEQLevel - minEQLevel);
                        listVerticalSeekBar.get(i).setProgress(ServiceMedia.mEqualizer.getBandLevel(index) - minEQLevel);
                        listVerticalSeekBar.get(i).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                            public void onStopTrackingTouch(SeekBar seekBar) {
                            }

                            public void onStartTrackingTouch(SeekBar seekBar) {
                            }

                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                // Turns progress back into a level by adding the lower bound, then
                                // records it in equalizerData so the saved value matches what the
                                // equalizer plays.
                                ServiceMedia.mEqualizer.setBandLevel(index, (short) (minEQLevel + progress));
                                setDataToOjectEqulizerData(index, (short) (minEQLevel + progress));
                            }
                        });
                    }
                    disableAllTheViewSeekBar();
                } else {
                    tvSwipeEnableOrNot.setImageResource(R.drawable.switch_on);
                    // The preset is applied first, and the saved custom levels below then
                    // overwrite it band by band.
                    ServiceMedia.mEqualizer.usePreset((short) equalizerData.getmTypeDefault());
                    final short minEQLevel = ServiceMedia.mEqualizer.getBandLevelRange()[0];
                    short maxEQLevel = ServiceMedia.mEqualizer.getBandLevelRange()[1];
                    for (int i = 0; i < 5; i++) {
                        final short index = (short) i;
                        listVerticalSeekBar.get(i).setMax(maxEQLevel - minEQLevel);
                        listVerticalSeekBar.get(i).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                            public void onStopTrackingTouch(SeekBar seekBar) {
                            }

                            public void onStartTrackingTouch(SeekBar seekBar) {
                            }

                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                ServiceMedia.mEqualizer.setBandLevel(index, (short) (minEQLevel + progress));
                                setDataToOjectEqulizerData(index, (short) (minEQLevel + progress));
                            }
                        });
                    }
                    // Listeners are already attached, so each setProgress that changes a bar
                    // calls setBandLevel; a bar that keeps its progress calls nothing, so every
                    // saved custom level is pushed into the equalizer here as well.
                    setProgressForSeekbarWithDataGetFromObject();
                    for (int i = 0; i < 5; i++) {
                        ServiceMedia.mEqualizer.setBandLevel((short) i, (short) (minEQLevel + listVerticalSeekBar.get(i).getProgress()));
                    }
                    enableAllTheViewSeekBar();
                }
            }
        }
    }

    /**
     * Sets the two dials from stored effect values or, when both are -1, from the effects' current
     * strength and preset. A computed progress of 0 is replaced by 1. The parameters hide the
     * fields of the same names.
     */
    public void handlingBassReverb(int valueBass, int valueReverb) {
        if (valueBass == -1 && valueReverb == -1) {
            int bassProgress = 0;
            if (ServiceMedia.bassBoost != null) {
                try {
                    bassProgress = ServiceMedia.bassBoost.getRoundedStrength();
                    // A strength of 1000 becomes 19, and 526 becomes 9994 / 1000 = 9, so a dial
                    // left at 10 reopens at 9.
                    bassProgress = bassProgress * 19 / 1000;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (ServiceMedia.presetReverb != null) {
                try {
                    reverbProgress = ServiceMedia.presetReverb.getPreset();
                    // Preset 6 becomes 19, and preset 3 becomes 57 / 6 = 9.
                    reverbProgress = reverbProgress * 19 / 6;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (bassProgress == 0) {
                bassController.setProgress(1);
            } else {
                bassController.setProgress(bassProgress);
            }
            if (reverbProgress == 0) {
                reverbController.setProgress(1);
            } else {
                reverbController.setProgress(reverbProgress);
            }
        } else {
            int bassProgress = valueBass * 19 / 1000;
            reverbProgress = valueReverb * 19 / 6;
            if (bassProgress == 0) {
                bassController.setProgress(1);
            } else {
                bassController.setProgress(bassProgress);
            }
            if (reverbProgress == 0) {
                reverbController.setProgress(1);
            } else {
                reverbController.setProgress(reverbProgress);
            }
        }
    }


    /**
     * Routes a band level to the matching equalizerData field and ignores indices outside 0 to 4.
     * It is called only from the bar listeners, which are attached only when equalizerData was
     * loaded.
     */
    private void setDataToOjectEqulizerData(short index, short level) {
        switch (index) {
            case 0:
                equalizerData.setValue_60hz(level);
                break;
            case 1:
                equalizerData.setValue_230hz(level);
                break;
            case 2:
                equalizerData.setValue_910hz(level);
                break;
            case 3:
                equalizerData.setValue_3600hz(level);
                break;
            case 4:
                equalizerData.setValue_14000hz(level);
                break;
        }
    }

    private void setupVisualizerFxAndUI() {
    }

    /**
     * Preset mode look: the bars are dimmed and disabled and the spinner is usable.
     */
    public void disableAllTheViewSeekBar() {
        sb60hz.setAlpha(0.5f);
        sb60hz.setEnabled(false);
        sb230hz.setAlpha(0.5f);
        sb230hz.setEnabled(false);
        sb910hz.setAlpha(0.5f);
        sb910hz.setEnabled(false);
        sb3600hz.setAlpha(0.5f);
        sb3600hz.setEnabled(false);
        sb14000hz.setAlpha(0.5f);
        sb14000hz.setEnabled(false);
        spinnerPreset.setAlpha(1f);
        spinnerPreset.setEnabled(true);
    }


    /**
     * Custom mode look, the reverse of disableAllTheViewSeekBar: the bars are usable and the
     * spinner is dimmed and disabled.
     */
    public void enableAllTheViewSeekBar() {
        sb60hz.setAlpha(1f);
        sb60hz.setEnabled(true);
        sb230hz.setAlpha(1f);
        sb230hz.setEnabled(true);
        sb910hz.setAlpha(1f);
        sb910hz.setEnabled(true);
        sb3600hz.setAlpha(1f);
        sb3600hz.setEnabled(true);
        sb14000hz.setAlpha(1f);
        sb14000hz.setEnabled(true);
        spinnerPreset.setAlpha(0.5f);
        spinnerPreset.setEnabled(false);
    }

    public void setSpinner() {
        try {
            ArrayList<String> equalizerPresetName = new ArrayList<String>();
            // Preset names come from the equalizer, so a spinner position equals a preset number.
            // With no equalizer this call throws, and the catch leaves the spinner without an
            // adapter or listener.
            for (short i = 0; i < ServiceMedia.mEqualizer.getNumberOfPresets(); i++) {
                equalizerPresetName.add(ServiceMedia.mEqualizer.getPresetName(i));
            }
            ArrayAdapter<String> equalizerPreseeetSpinnerAdapter = new ArrayAdapter<String>(AppController.getContext(), android.R.layout.simple_spinner_item, equalizerPresetName);
            equalizerPreseeetSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerPreset.setAdapter(equalizerPreseeetSpinnerAdapter);
            spinnerPreset.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // Only preset mode reacts. The preset is applied, remembered as the default,
                    // shown on the bars and copied into equalizerData, so saving keeps its levels.
                    if (equalizerData != null && !equalizerData.isCustom()) {

                        ServiceMedia.mEqualizer.usePreset((short) position);
                        equalizerData.setmTypeDefault((short) position);
                        setProgressForSeekbarWith();
                        setProgressWhenUsingDefault();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            // In custom mode the spinner shows position 0, which the listener ignores because the
            // custom flag is set.
            if (equalizerData != null) {
                if (!equalizerData.isCustom()) {
                    spinnerPreset.setSelection(equalizerData.getmTypeDefault());
                } else {
                    spinnerPreset.setSelection(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the equalizer's current band levels as progress above the lower bound. When the bar
     * listeners are attached, each change also calls setBandLevel with the same level and stores
     * it in equalizerData.
     */
    public void setProgressForSeekbarWith() {
        short lowerEqulizeBandLevel = ServiceMedia.mEqualizer.getBandLevelRange()[0];
        sb60hz.setProgress(ServiceMedia.mEqualizer.getBandLevel((short) 0) - lowerEqulizeBandLevel);
        sb230hz.setProgress(ServiceMedia.mEqualizer.getBandLevel((short) 1) - lowerEqulizeBandLevel);
        sb910hz.setProgress(ServiceMedia.mEqualizer.getBandLevel((short) 2) - lowerEqulizeBandLevel);
        sb3600hz.setProgress(ServiceMedia.mEqualizer.getBandLevel((short) 3) - lowerEqulizeBandLevel);
        sb14000hz.setProgress(ServiceMedia.mEqualizer.getBandLevel((short) 4) - lowerEqulizeBandLevel);
    }

    /**
     * Copies the five current band levels into equalizerData; callers must have loaded it first.
     */
    public void setProgressWhenUsingDefault() {

        equalizerData.setValue_60hz(ServiceMedia.mEqualizer.getBandLevel((short) 0));
        equalizerData.setValue_230hz(ServiceMedia.mEqualizer.getBandLevel((short) 1));
        equalizerData.setValue_910hz(ServiceMedia.mEqualizer.getBandLevel((short) 2));
        equalizerData.setValue_3600hz(ServiceMedia.mEqualizer.getBandLevel((short) 3));
        equalizerData.setValue_14000hz(ServiceMedia.mEqualizer.getBandLevel((short) 4));


    }


    /**
     * Inverse of the listener's minEQLevel + progress: a saved -300 mB with a lower bound of -1500
     * gives progress 1200.
     */
    public void setProgressForSeekbarWithDataGetFromObject() {
        short lowerEqulizeBandLevel = ServiceMedia.mEqualizer.getBandLevelRange()[0];
        sb60hz.setProgress(equalizerData.getValue_60hz() - lowerEqulizeBandLevel);
        sb230hz.setProgress(equalizerData.getValue_230hz() - lowerEqulizeBandLevel);
        sb910hz.setProgress(equalizerData.getValue_910hz() - lowerEqulizeBandLevel);
        sb3600hz.setProgress(equalizerData.getValue_3600hz() - lowerEqulizeBandLevel);
        sb14000hz.setProgress(equalizerData.getValue_14000hz() - lowerEqulizeBandLevel);
    }

}
