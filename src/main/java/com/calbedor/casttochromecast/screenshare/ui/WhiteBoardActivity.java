/*
 * Hosts a drawing board: a draw view and an image view, with a bottom toolbar of pen, colour,
 * eraser and pen-size tools, plus image-pick, undo and full-screen controls. onCreate inflates the
 * view binding. initialize then sets up the optional ad, the image-picker launcher and the
 * starting brush, and handleButton wires the click listeners. Tool, colour and size state lives
 * only in the draw view and in the views' backgrounds, icons, strokes and visibility. Each
 * listener restyles every sibling in its group, so the tapped button is the only one shown as
 * selected.
 */
package com.calbedor.casttochromecast.screenshare.ui;

import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.calbedor.casttochromecast.screenshare.App;
import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.admob.NativeAdManager;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityWhiteBoardBinding;
import com.calbedor.casttochromecast.screenshare.databinding.NativeAdmobAdMediumBinding;
import com.bumptech.glide.Glide;
import com.redhoodhan.draw.draw_option.data.LineType;

public class WhiteBoardActivity extends AppCompatActivity {
    /**
     * View binding assigned in onCreate. Every listener reads views through it, so it must be set
     * before handleButton runs.
     */
    private ActivityWhiteBoardBinding binding;

    /**
     * Image picker, registered in initialize during creation. AndroidX requires
     * registerForActivityResult before the activity is started, so it cannot be created inside the
     * click listener.
     */
    private ActivityResultLauncher<String> launcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWhiteBoardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initialize runs first so launcher exists before the pick-image listener can fire.
        initialize();
        handleButton();
    }

    private void initialize() {
        // Ads load only for non-VIP users. A medium native ad layout is inflated here and passed
        // to the shared NativeAdManager together with the container view to fill.
        if (!App.getPrefManager().isVipMember()) {
            NativeAdmobAdMediumBinding ad = NativeAdmobAdMediumBinding.inflate(getLayoutInflater());
            NativeAdManager.getInstance().loadAndShowAd(this, "", ad.getRoot(), binding.adContainerView);
        }

        // GetContent hands back the picked content URI, or null when the user cancels. Only a
        // non-null URI is loaded into the image view by Glide.
        launcher = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
            if (uri != null) {
                Glide.with(this).load(uri).into(binding.imageView);
            }
        });

        // The starting brush matches the black swatch (color353535) and the small pen size (5), so
        // the initial drawing state agrees with what those option buttons set.
        binding.drawView.setBrushColor(ResourcesCompat.getColor(getResources(), R.color.color353535, null));
        binding.drawView.setBrushSize(5);
    }

    private void handleButton() {
        binding.backButton.setOnClickListener(view -> finish());

        // Toggles on the bottom toolbar's visibility. If it is visible, it is hidden and the
        // exit-full-screen icon is shown; if it is hidden, it is shown again and the full-screen
        // icon is restored.
        binding.fullScreen.setOnClickListener(view -> {
            if (binding.bottomLayout.getVisibility() == View.VISIBLE) {
                binding.fullScreenImageView.setImageResource(R.drawable.ic_exit_full_screen);
                binding.bottomLayout.setVisibility(View.GONE);
            } else {
                binding.fullScreenImageView.setImageResource(R.drawable.ic_full_screen);
                binding.bottomLayout.setVisibility(View.VISIBLE);
            }
        });

        // Each of the four tool handlers repaints all four tool cards: the tapped one white with
        // its active icon, the other three colorPrimary with inactive icons. Pen closes both
        // option panels and switches the draw view back to solid lines.
        binding.penButton.setOnClickListener(view -> {
            binding.penSizeOptionLayout.setVisibility(View.GONE);
            binding.colorOptionLayout.setVisibility(View.GONE);
            binding.penButton.setCardBackgroundColor(getResources().getColor(R.color.white, null));
            binding.penImageView.setImageResource(R.drawable.ic_pen_active);
            binding.colorButton.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary, null));
            binding.colorImageView.setImageResource(R.drawable.ic_color_inactive);
            binding.eraserButton.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary, null));
            binding.eraserImageView.setImageResource(R.drawable.ic_eraser_inactive);
            binding.penSizeButton.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary, null));
            binding.penSizeImageView.setImageResource(R.drawable.ic_pen_size_inactive);
            binding.drawView.setLineType(LineType.SOLID);
        });

        // Colour opens the colour panel and hides the size panel. It does not touch the line type,
        // so if the eraser was active the draw view stays in eraser mode until pen is tapped.
        binding.colorButton.setOnClickListener(view -> {
            binding.penSizeOptionLayout.setVisibility(View.GONE);
            binding.colorOptionLayout.setVisibility(View.VISIBLE);
            binding.penButton.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary, null));
            binding.penImageView.setImageResource(R.drawable.ic_pen_inactive);
            binding.colorButton.setCardBackgroundColor(getResources().getColor(R.color.white, null));
            binding.colorImageView.setImageResource(R.drawable.ic_color_active);
            binding.eraserButton.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary, null));
            binding.eraserImageView.setImageResource(R.drawable.ic_eraser_inactive);
            binding.penSizeButton.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary, null));
            binding.penSizeImageView.setImageResource(R.drawable.ic_pen_size_inactive);
        });

        // Eraser hides both panels, switches to eraser lines and sets a fixed eraser size of 100
        // on every tap.
        binding.eraserButton.setOnClickListener(view -> {
            binding.penSizeOptionLayout.setVisibility(View.GONE);
            binding.colorOptionLayout.setVisibility(View.GONE);
            binding.penButton.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary, null));
            binding.penImageView.setImageResource(R.drawable.ic_pen_inactive);
            binding.colorButton.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary, null));
            binding.colorImageView.setImageResource(R.drawable.ic_color_inactive);
            binding.eraserButton.setCardBackgroundColor(getResources().getColor(R.color.white, null));
            binding.eraserImageView.setImageResource(R.drawable.ic_eraser_active);
            binding.penSizeButton.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary, null));
            binding.penSizeImageView.setImageResource(R.drawable.ic_pen_size_inactive);
            binding.drawView.setLineType(LineType.ERASER);
            binding.drawView.setEraserSize(100);
        });

        // Pen size opens the size panel and hides the colour panel. Like colour, it leaves the
        // line type unchanged.
        binding.penSizeButton.setOnClickListener(view -> {
            binding.penSizeOptionLayout.setVisibility(View.VISIBLE);
            binding.colorOptionLayout.setVisibility(View.GONE);
            binding.penButton.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary, null));
            binding.penImageView.setImageResource(R.drawable.ic_pen_inactive);
            binding.colorButton.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary, null));
            binding.colorImageView.setImageResource(R.drawable.ic_color_inactive);
            binding.eraserButton.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary, null));
            binding.eraserImageView.setImageResource(R.drawable.ic_eraser_inactive);
            binding.penSizeButton.setCardBackgroundColor(getResources().getColor(R.color.white, null));
            binding.penSizeImageView.setImageResource(R.drawable.ic_pen_size_active);
        });

        binding.pickImageButton.setOnClickListener(view -> launcher.launch("image/*"));

        // Undo is handed entirely to the draw view's own history.
        binding.undoButton.setOnClickListener(view -> binding.drawView.undo());

        // All six colour swatches follow one pattern: the tapped swatch gets a colorPrimary
        // stroke, the other five get white, and then the brush colour is set. Black uses
        // color353535, the same value set in initialize.
        binding.blackColorButton.setOnClickListener(view -> {
            binding.blackColorButton.setStrokeColor(getResources().getColor(R.color.colorPrimary, null));
            binding.blueColorButton.setStrokeColor(getResources().getColor(R.color.white, null));
            binding.redColorButton.setStrokeColor(getResources().getColor(R.color.white, null));
            binding.purpleColorButton.setStrokeColor(getResources().getColor(R.color.white, null));
            binding.yellowColorButton.setStrokeColor(getResources().getColor(R.color.white, null));
            binding.greenColorButton.setStrokeColor(getResources().getColor(R.color.white, null));
            binding.drawView.setBrushColor(getResources().getColor(R.color.color353535, null));
        });

        binding.blueColorButton.setOnClickListener(view -> {
            binding.blackColorButton.setStrokeColor(getResources().getColor(R.color.white, null));
            binding.blueColorButton.setStrokeColor(getResources().getColor(R.color.colorPrimary, null));
            binding.redColorButton.setStrokeColor(getResources().getColor(R.color.white, null));
            binding.purpleColorButton.setStrokeColor(getResources().getColor(R.color.white, null));
            binding.yellowColorButton.setStrokeColor(getResources().getColor(R.color.white, null));
            binding.greenColorButton.setStrokeColor(getResources().getColor(R.color.white, null));
            binding.drawView.setBrushColor(getResources().getColor(R.color.colorBlue, null));
        });

        binding.redColorButton.setOnClickListener(view -> {
            binding.blackColorButton.setStrokeColor(getResources().getColor(R.color.white, null));
            binding.blueColorButton.setStrokeColor(getResources().getColor(R.color.white, null));
            binding.redColorButton.setStrokeColor(getResources().getColor(R.color.colorPrimary, null));
            binding.purpleColorButton.setStrokeColor(getResources().getColor(R.color.white, null));
            binding.yellowColorButton.setStrokeColor(getResources().getColor(R.color.white, null));
            binding.greenColorButton.setStrokeColor(getResources().getColor(R.color.white, null));
            binding.drawView.setBrushColor(getResources().getColor(R.color.colorRed, null));
        });

        binding.purpleColorButton.setOnClickListener(view -> {
            binding.blackColorButton.setStrokeColor(getResources().getColor(R.color.white, null));
            binding.blueColorButton.setStrokeColor(getResources().getColor(R.color.white, null));
            binding.redColorButton.setStrokeColor(getResources().getColor(R.color.white, null));
            binding.purpleColorButton.setStrokeColor(getResources().getColor(R.color.colorPrimary, null));
            binding.yellowColorButton.setStrokeColor(getResources().getColor(R.color.white, null));
            binding.greenColorButton.setStrokeColor(getResources().getColor(R.color.white, null));
            binding.drawView.setBrushColor(getResources().getColor(R.color.colorPurple, null));
        });

        binding.yellowColorButton.setOnClickListener(view -> {
            binding.blackColorButton.setStrokeColor(getResources().getColor(R.color.white, null));
            binding.blueColorButton.setStrokeColor(getResources().getColor(R.color.white, null));
            binding.redColorButton.setStrokeColor(getResources().getColor(R.color.white, null));
            binding.purpleColorButton.setStrokeColor(getResources().getColor(R.color.white, null));
            binding.yellowColorButton.setStrokeColor(getResources().getColor(R.color.colorPrimary, null));
            binding.greenColorButton.setStrokeColor(getResources().getColor(R.color.white, null));
            binding.drawView.setBrushColor(getResources().getColor(R.color.colorYellow, null));
        });

        binding.greenColorButton.setOnClickListener(view -> {
            binding.blackColorButton.setStrokeColor(getResources().getColor(R.color.white, null));
            binding.blueColorButton.setStrokeColor(getResources().getColor(R.color.white, null));
            binding.redColorButton.setStrokeColor(getResources().getColor(R.color.white, null));
            binding.purpleColorButton.setStrokeColor(getResources().getColor(R.color.white, null));
            binding.yellowColorButton.setStrokeColor(getResources().getColor(R.color.white, null));
            binding.greenColorButton.setStrokeColor(getResources().getColor(R.color.colorPrimary, null));
            binding.drawView.setBrushColor(getResources().getColor(R.color.colorGreen, null));
        });

        // The three size buttons swap the size icons so only the tapped one is active, then set
        // brush size 5, 10 or 15. Small (5) is the default from initialize.
        binding.smallPenSizeButton.setOnClickListener(view -> {
            binding.smallPenSizeImageView.setImageResource(R.drawable.ic_pen_size_small_active);
            binding.mediumPenSizeImageView.setImageResource(R.drawable.ic_pen_size_medium_inactive);
            binding.largePenSizeImageView.setImageResource(R.drawable.ic_pen_size_large_inactive);
            binding.drawView.setBrushSize(5);
        });

        binding.mediumPenSizeButton.setOnClickListener(view -> {
            binding.smallPenSizeImageView.setImageResource(R.drawable.ic_pen_size_small_inactive);
            binding.mediumPenSizeImageView.setImageResource(R.drawable.ic_pen_size_medium_active);
            binding.largePenSizeImageView.setImageResource(R.drawable.ic_pen_size_large_inactive);
            binding.drawView.setBrushSize(10);
        });

        binding.largePenSizeButton.setOnClickListener(view -> {
            binding.smallPenSizeImageView.setImageResource(R.drawable.ic_pen_size_small_inactive);
            binding.mediumPenSizeImageView.setImageResource(R.drawable.ic_pen_size_medium_inactive);
            binding.largePenSizeImageView.setImageResource(R.drawable.ic_pen_size_large_active);
            binding.drawView.setBrushSize(15);
        });
    }
}
