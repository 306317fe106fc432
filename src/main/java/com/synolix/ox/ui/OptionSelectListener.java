package com.synolix.ox.ui;

/**
 * Called when an option of a FragmentOptionsDialog is picked, with the dialog and the option's
 * value. Callers invoke onOptionSelected; implementers override onOptionSelected or onSelected
 * (each hands on to the other, so exactly one must be overridden).
 */
public interface OptionSelectListener<T> {
    default void onOptionSelected(FragmentDialog dialog, T value) {
        onSelected(dialog, value);
    }

    default void onSelected(FragmentDialog dialog, T value) {
        onOptionSelected(dialog, value);
    }
}
