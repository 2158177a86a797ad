/*
 * Wraps an EditText in a RelativeLayout and draws the hint as a separate TextView that sits
 * centered and moves to the left when the field gains focus or holds text. A clear button on the
 * right appears once text is present and empties the field when tapped. The constructor builds all
 * three children. Two-way data binding goes through setTextWatcher and getText. The watcher that
 * setTextWatcher installs is also the only place that toggles hint text and clear-button
 * visibility.
 */
package com.cyreria.cyreria.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.BindingAdapter;
import android.databinding.InverseBindingListener;
import android.databinding.InverseBindingMethod;
import android.databinding.InverseBindingMethods;
import android.databinding.adapters.ListenerUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyreria.cyreria.R;
import com.cyreria.cyreria.adapter.BindingAdapters;
import com.cyreria.cyreria.util.ViewHelper;

/**
 * Two-way binding of android:text reads the value through getText whenever the textAttrChanged
 * listener fires, which setTextWatcher triggers from onTextChanged.
 */
@InverseBindingMethods({@InverseBindingMethod(type = AnimatedEditText.class, attribute = "android:text", event = "android:textAttrChanged", method = "getText")})
public class AnimatedEditText extends RelativeLayout {

    private TextView tvHint;
    private EditText editText;
    private ImageButton clearButton;
    // True while the hint uses CENTER_IN_PARENT. It keeps moveHint from re-running the same move
    // or animation.
    private boolean hintCentered= true;
    private View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            moveHint(hasFocus);
        }
    };
    // The horizontal screen distance between the centered hint and this layout's left edge. It
    // stays 0 until the first focus change measures it.
    int textDiff;
    private Drawable drawableLeft;
    private String hint;
    private int defaultLeftPadding;
    private View.OnClickListener onSearchListener;

    public AnimatedEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The outer layout drops its own padding, so only the inner EditText's padding shapes the
        // content.
        setPadding(0, 0, 0, 0);
        // The inner EditText is built from the same XML attributes, so input type, text size,
        // padding and similar attributes declared on this view apply to it.
        editText = new EditText(context, attributeSet);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        editText.setLayoutParams(params);
        editText.setOnFocusChangeListener(onFocusChangeListener);
        // Removes the EditText's background, so only the layout's appearance shows.
        ViewHelper.setBackground(editText, null);

        int hintColor = 0;

        TypedArray a = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.AnimatedEditText, 0, 0);
        try {
            hintColor = a.getColor(R.styleable.AnimatedEditText_hintColor, 0);
        } finally {
            a.recycle();
        }

        tvHint = new TextView(context);
        // Taken before any left drawable is set, so setDrawableLeft can always add the icon width
        // to this base value.
        defaultLeftPadding = editText.getPaddingLeft();
        tvHint.setTextColor(hintColor);
        RelativeLayout.LayoutParams hintParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        hintParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        tvHint.setLayoutParams(hintParams);
        tvHint.setGravity(Gravity.CENTER_VERTICAL);
        // getTextSize returns pixels, so the unit here is px, which makes the hint the same size
        // as the typed text.
        tvHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, editText.getTextSize());
        BindingAdapters.setFont(tvHint, "regular");
        // Replaces the id the EditText picked up from the shared attributes, so it doesn't
        // duplicate this view's id.
        editText.setId(0);
        // The hint is added before the EditText, so the EditText is drawn on top and receives
        // touches over the hint area.
        super.addView(tvHint);
        super.addView(editText);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean handled = false;
                // Only the IME search action is consumed. Any other action returns false and falls
                // through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                    handled = true;
                }
                return handled;
            }
        });
        addClearButton();
    }

    private void performSearch() {
        if (onSearchListener != null) {
            onSearchListener.onClick(editText);
        }
    }

    @Override
    public void addView(View child) {
        // The one-argument overload rejects outside children. Internal children are added through
        // super.addView instead.
        throw new UnsupportedOperationException();
    }


    // Returns a new String of the current content, never the live Editable.
    public String getText() {
        return editText.getText().toString();
    }

    public void setText(CharSequence s) {
        // The binding writes back what was just typed; an equal text is left, so the cursor stays.
        if (!TextUtils.equals(editText.getText(), s)) {
            editText.setText(s);
        }
    }

   // Only the onTextChanged handler and the inverse-binding listener are invoked. The before and
   // after handlers are accepted but never called by this watcher.
   @BindingAdapter(value = {"android:beforeTextChanged", "android:onTextChanged",
            "android:afterTextChanged", "android:textAttrChanged"}, requireAll = false)
    public static void setTextWatcher(final AnimatedEditText view, final TextViewBindingAdapter.BeforeTextChanged before,
                                      final TextViewBindingAdapter.OnTextChanged on, final TextViewBindingAdapter.AfterTextChanged after,
                                      final InverseBindingListener textAttrChanged) {
        final TextWatcher newValue = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit. An empty text shows the hint and hides the clear button, and
                // any character reverses both.
                view.setHintVisibility(s.length() == 0);
                if (on != null) {
                    on.onTextChanged(s, start, before, count);
                }
                if (textAttrChanged != null) {
                    textAttrChanged.onChange();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        // trackListener stores the new watcher under the R.id.textWatcher tag and returns the
        // previous one, so a rebind replaces the old watcher instead of stacking a second.
        final TextWatcher oldValue = ListenerUtil.trackListener(view, newValue, R.id.textWatcher);
        if (oldValue != null) {
            view.editText.removeTextChangedListener(oldValue);
        }
        view.editText.addTextChangedListener(newValue);
    }

    private void setHintVisibility(boolean show) {
        clearButton.setVisibility(show ? GONE : VISIBLE);
        if (tvHint != null) {
            tvHint.setText(show ? hint: "");
        }
    }

    private void moveHint(boolean hasFocus) {
        // move hint to left corner and back to default
        if (tvHint != null) {
            // Measured lazily because screen positions exist only after layout. For example, with
            // this view at x=100 and the centered hint at x=340, textDiff becomes 240. If the
            // difference is genuinely 0, it is re-measured on each call.
            if (textDiff == 0) {
                int arr [] = new int [2];
                tvHint.getLocationOnScreen(arr);
                textDiff = arr[0];
                getLocationOnScreen(arr);
                textDiff -= arr[0];
            }
            // The hint moves left on focus or when text is present. Dropping CENTER_IN_PARENT and
            // keeping CENTER_VERTICAL leaves no horizontal rule, so RelativeLayout places the hint
            // at the left. The animation is given textDiff, the distance between the two
            // positions.
            if ((hasFocus || getText().length() > 0) && hintCentered) {
                ViewHelper.translateAnimation(tvHint, textDiff, 0, 0, 0);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)tvHint.getLayoutParams();
                params.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                tvHint.setLayoutParams(params);
                hintCentered = false;
            }
            // The hint returns to center only when the field has lost focus and is empty. The
            // negated textDiff is the mirror of the move above.
            if (!hasFocus && getText().length() == 0 && !hintCentered) {
                ViewHelper.translateAnimation(tvHint, -textDiff, 0, 0, 0);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)tvHint.getLayoutParams();
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                params.addRule(RelativeLayout.CENTER_VERTICAL, 0);
                tvHint.setLayoutParams(params);
                hintCentered = true;
            }
        }
    }

    private void addClearButton() {
        clearButton = new ImageButton(getContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_VERTICAL);
        params.addRule(ALIGN_PARENT_RIGHT);
        clearButton.setLayoutParams(params);
        clearButton.setImageResource(R.drawable.ic_clear_text);
        ViewHelper.setBackground(clearButton, null);
        super.addView(clearButton);
        // The button starts hidden and is shown by setHintVisibility as soon as text exists.
        clearButton.setVisibility(GONE);
        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires the bound watcher, which shows the hint again and hides
                // this button.
                editText.setText("");
            }
        });
    }

    public void setDrawableLeft(Drawable drawableLeft) {
        this.drawableLeft = drawableLeft;
        tvHint.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null ,null);
        // Padding is derived from defaultLeftPadding, not the current padding, so repeated calls
        // don't accumulate. For example, 16px + a 24px icon gives 40px, which starts the typed
        // text past the icon on the hint.
        editText.setPadding(defaultLeftPadding + drawableLeft.getIntrinsicWidth(), editText.getPaddingTop(), editText.getPaddingRight(), editText.getPaddingBottom());
    }

    public void setHint(String hint) {
        // The full hint is kept so setHintVisibility can restore it later.
        this.hint = hint;
        // The hint is displayed only when the field is empty. Otherwise an empty string is shown.
        hint = editText.getText().toString().isEmpty() ? hint : "";
        tvHint.setText(hint);
    }

    public void setOnSearchListener(OnClickListener searchListener) {
        this.onSearchListener = searchListener;
    }
}
