/*
 * Static data-binding adapters that turn custom layout attributes into view setup. They load
 * images through Picasso, size thumbnails, fade visibility changes, and load fonts from assets.
 * They also show app labels and icons from ResolveInfo, and set widths, colors and link handling.
 * Both thumbnail adapters take poster dimensions from the view model registered for the
 * PostersRepository singleton, so that view model must be a PostersListViewModel with its sizes
 * ready before these bindings run.
 */
package com.cyreria.cyreria.adapter;

import android.content.pm.ResolveInfo;
import android.databinding.BindingAdapter;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.v7.widget.RecyclerView;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.squareup.picasso.Picasso;
import com.cyreria.cyreria.repository.PostersRepository;
import com.cyreria.cyreria.util.ViewHelper;
import com.cyreria.cyreria.view.AnimatedEditText;
import com.cyreria.cyreria.viewModel.PostersListViewModel;
import com.cyreria.cyreria.viewModel.ViewModel;

public class BindingAdapters {
    @BindingAdapter({"app:imageUrl"})
    public static void setImageUrl(ImageView imageView, String url) {
        Picasso.with(imageView.getContext())
                .load(url)
                .into(imageView);
    }

    @BindingAdapter({"app:thumbnailUrl"})
    public static void setThumbnailUrl(ImageView imageView, String url) {
        // The cast assumes the view model registered for the repository singleton is a
        // PostersListViewModel; any other type throws ClassCastException.
        PostersListViewModel listViewModel = (PostersListViewModel) ViewModel.getInstance(PostersRepository.getInstance());
        int width = listViewModel.getPosterWidth();
        int height = listViewModel.getPosterHeight();
        View parent = (View) imageView.getParent();
        // The parent and the image both get the poster size as a minimum, so the cell keeps that
        // size before the bitmap arrives.
        parent.setMinimumWidth(width);
        parent.setMinimumHeight(height);
        imageView.setMinimumWidth(width);
        imageView.setMinimumHeight(height);

        // resize scales the loaded bitmap to exactly the poster width and height read above.
        Picasso.with(imageView.getContext().getApplicationContext())
                .load(url)
                .resize(width, height)
                .into(imageView);
    }

    @BindingAdapter("app:fadeVisibility")
    public static void fadeVisibility(View view, int visibility) {
        // Rebinding the same value does nothing, so the fade does not replay. For example, binding
        // GONE to a VISIBLE view starts the fade-out and then sets GONE.
        if (visibility != view.getVisibility()) {
            if (visibility == View.VISIBLE) {
                ViewHelper.fadeInAnimation(view);
            } else {
                ViewHelper.fadeOutAnimation(view);
            }
            view.setVisibility(visibility);
        }
    }

    @BindingAdapter("app:progressBarColor")
    public static void setProgressBarColor(ProgressBar progressBar,@ColorInt int color){
        // MULTIPLY tints the existing indeterminate drawable by the color instead of replacing it.
        progressBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
    }

    @BindingAdapter("app:selected")
    public static void setSelected(View view, boolean selected) {
        view.setSelected(selected);
    }

    @BindingAdapter("app:drawableLeft")
    public static void setDrawableLeft(AnimatedEditText editText, Drawable drawable) {
        editText.setDrawableLeft(drawable);
    }

    @BindingAdapter("app:hint")
    public static void setHint(AnimatedEditText editText, String hint) {
        editText.setHint(hint);
    }

    @BindingAdapter("app:searchListener")
    public static void setSearchListener(AnimatedEditText editText, View.OnClickListener onClickListener) {
        editText.setOnSearchListener(onClickListener);
    }

    @BindingAdapter("app:itemAnimator")
    public static void setItemAnimator(RecyclerView view, RecyclerView.ItemAnimator itemAnimator) {
        view.setItemAnimator(itemAnimator);
    }

    @BindingAdapter("app:font")
    public static void setFont(TextView view, String font){
        // The bound value becomes part of the asset path: "bold" loads
        // fonts/roboto_condensed_bold.ttf. The typeface is read from assets on every bind.
        Typeface typeface = Typeface.createFromAsset(view.getContext().getAssets(), "fonts/roboto_condensed_"+font+".ttf");
        view.setTypeface(typeface);
    }

    @BindingAdapter("app:displayedScreen")
    public static void setDisplayedScreen(ViewAnimator animator, int displayedScreen){
        // The child is switched only when it differs, so a rebind with the same index does not run
        // the ViewAnimator's transition again.
        if (animator.getDisplayedChild() != displayedScreen){
            animator.setDisplayedChild(displayedScreen);
        }
    }

    @BindingAdapter("app:thumbnailBackground")
    public static void setThumbnailBackground(View view, Drawable drawable) {
        PostersListViewModel listViewModel = (PostersListViewModel) ViewModel.getInstance(PostersRepository.getInstance());
        int width = listViewModel.getPosterWidth();
        int height = listViewModel.getPosterHeight();

        // The view's existing layout params are overwritten with fixed poster dimensions, not
        // minimums as in setThumbnailUrl.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
        ViewHelper.setBackground(view, drawable);
    }

    @BindingAdapter("app:clickableLinks")
    public static void setClickableLinks(TextView view, boolean clickable){
        // Passing null as the movement method removes link handling, so links stop responding to
        // taps when the value is false.
        view.setMovementMethod(clickable ? LinkMovementMethod.getInstance() : null);
    }

    @BindingAdapter("app:loadLabel")
    public static void loadLabel(View view, ResolveInfo info){
        // A TextView shows the label as its text and an ImageView gets it as a content
        // description; other view types are left unchanged.
        if(view instanceof TextView){
            ((TextView) view).setText(info.loadLabel(view.getContext().getPackageManager()));
        }
        else if(view instanceof ImageView){
            view.setContentDescription(info.loadLabel(view.getContext().getPackageManager()));
        }
    }

    @BindingAdapter("app:appIcon")
    public static void loadAppIcon(ImageView view, ResolveInfo info){
        view.setImageDrawable(info.loadIcon(view.getContext().getPackageManager()));
    }

    @BindingAdapter({"android:src"})
    public static void setImageResource(ImageView imageView, int resource) {
        // A resource id of 0 is treated as no image, and the current drawable stays in place.
        if(resource != 0) {
            imageView.setImageResource(resource);
        }
    }

    @BindingAdapter({"app:deleteVisible"})
    public static void setDeleteVisible(View view, boolean visible) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // When hidden, the view keeps its slot in the layout but takes zero width; when visible,
        // it wraps its content.
        int width = visible? ViewGroup.LayoutParams.WRAP_CONTENT: 0;
        if(params == null){
            // A view with no layout params yet gets new ones with MATCH_PARENT height.
            params = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
            view.setLayoutParams(params);
        }
        params.width = width;
        view.setLayoutParams(params);
    }

    @BindingAdapter("android:textColor")
    public static void setTextColor(TextView view, int res){
        // The bound int goes to ViewHelper.getColor along with the view's resources, and the
        // result becomes the text color.
        view.setTextColor(ViewHelper.getColor(view.getResources(), res));
    }
}
