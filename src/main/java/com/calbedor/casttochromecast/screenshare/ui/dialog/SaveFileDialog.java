/*
 * Asks for a file name in a non-cancelable dialog and opens the keyboard on the text field,
 * prefilling the field when a name is passed. OK trims the text, rejects an empty result with a
 * toast and otherwise hands it to OnSaveFileDialogListener. Close discards the text. Both exits
 * hide the keyboard before dismissing.
 */
package com.calbedor.casttochromecast.screenshare.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.databinding.DialogSaveFileBinding;

import java.util.Objects;

public class SaveFileDialog extends Dialog {
    private final OnSaveFileDialogListener mOnSaveFileDialogListener;
    private final Context mContext;
    private final String mFileName;
    private DialogSaveFileBinding binding;

    public SaveFileDialog(@NonNull Context context, String fileName, OnSaveFileDialogListener onSaveFileDialogListener) {
        super(context, R.style.DialogTheme);
        mContext = context;
        mFileName = fileName;
        mOnSaveFileDialogListener = onSaveFileDialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogSaveFileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(false);

        // A null name leaves the field as the layout defines it.
        if (mFileName != null) {
            binding.edFileName.setText(mFileName);
        }
        binding.edFileName.requestFocus();
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the soft keyboard with SHOW_FORCED so that it appears together with the focused
        // field.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        handleButton();
    }

    private void handleButton() {
        binding.btnClose.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {

                // Close sends no callback; the typed text is cleared and the keyboard hidden.
                binding.edFileName.setText("");
                binding.edFileName.clearFocus();
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binding.edFileName.getWindowToken(), 0);
                dismiss();

            }
        });

        binding.btnOK.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Whitespace-only input counts as empty, so the dialog stays open with a toast.
                // Input "  clip " is sent as "clip".
                if (TextUtils.isEmpty(Objects.requireNonNull(binding.edFileName.getText()).toString().trim())) {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.enter_file_name), Toast.LENGTH_LONG).show();
                } else {
                    if (mOnSaveFileDialogListener != null) {
                        mOnSaveFileDialogListener.onActionSave(binding.edFileName.getText().toString().trim());
                    }
                    binding.edFileName.clearFocus();
                    // The keyboard is hidden before dismiss, while the field is still attached and
                    // its window token is valid.
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(binding.edFileName.getWindowToken(), 0);
                    dismiss();
                }

            }
        });
    }

    public interface OnSaveFileDialogListener {
        void onActionSave(String fileName);
    }
}
