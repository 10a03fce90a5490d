/*
 * Hides the error on the dialog's first text input layout as soon as the user edits the text, so a
 * validation message does not linger once the input changes.
 */
package com.dradeza.musicplayer;

import android.text.Editable;
import android.text.TextWatcher;

import com.dradeza.musicplayer.databinding.DialogMusicBinding;

/** Clears the input error when the dialog text changes. */
public final class ErrorClearingTextWatcher implements TextWatcher {

    public final DialogMusicBinding binding;

    public ErrorClearingTextWatcher(DialogMusicBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // Error mode is switched off on every keystroke; whatever shows the error must enable it
        // again.
        this.binding.textInputLayout1.setErrorEnabled(false);
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {}

    @Override
    public final void afterTextChanged(Editable editable) {}
}
