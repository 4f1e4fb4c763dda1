package pgc.elarn.pgcelearn.controller.utilities;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the text in the shape of a mask such as "#####-#######-#": each '#' takes one typed
 * character and the other mask characters are put in by the watcher, so "1234512345671" reads
 * "12345-1234567-1". Characters typed beyond the mask are dropped.
 */
public class MaskWatcher implements TextWatcher {

    private final String mask;
    private boolean isRunning = false;

    public MaskWatcher(String mask) {
        this.mask = mask;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (isRunning) {
            return;
        }
        isRunning = true;

        // The typed characters, without the mask's own characters
        StringBuilder typed = new StringBuilder();
        for (int i = 0; i < editable.length(); i++) {
            char c = editable.charAt(i);
            if (mask.indexOf(c) < 0) {
                typed.append(c);
            }
        }

        // A mask character is only written when a typed character follows it
        StringBuilder masked = new StringBuilder();
        int next = 0;
        for (int i = 0; i < mask.length() && next < typed.length(); i++) {
            if (mask.charAt(i) == '#') {
                masked.append(typed.charAt(next));
                next++;
            } else {
                masked.append(mask.charAt(i));
            }
        }

        if (!masked.toString().equals(editable.toString())) {
            editable.replace(0, editable.length(), masked);
        }

        isRunning = false;
    }
}
