package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gardetor.voice.R;

import p4.b_2;
import p4.c_2;
import x.p0_2;
import x.r0_2;

/**
 * One final reference per child of activity_workshop, filled once by bind. The field set must
 * match the layout ids, or bind throws.
 */
public final class WorkshopBinding implements b_2 {
  @p0_2
  public final ConstraintLayout rootView;

  @p0_2
  public final ImageView imageView2;

  @p0_2
  public final ImageView imageView37;

  @p0_2
  public final ImageView ivBack;

  @p0_2
  public final ImageView ivFloatTeach;

  @p0_2
  public final RecyclerView rcvWorkshopTemp;

  @p0_2
  public final RecyclerView rcvWorkshopType;

  @p0_2
  public final TextView textView72;

  @p0_2
  public final Toolbar toolbar;

  @p0_2
  public final TextView tvFavorite;

  @p0_2
  public final TextView tvStartFloat;

  @p0_2
  public final TextView tvTitle;

  public WorkshopBinding(@p0_2 ConstraintLayout rootView, @p0_2 ImageView imageView2,
      @p0_2 ImageView imageView37, @p0_2 ImageView ivBack, @p0_2 ImageView ivFloatTeach,
      @p0_2 RecyclerView rcvWorkshopTemp, @p0_2 RecyclerView rcvWorkshopType,
      @p0_2 TextView textView72, @p0_2 Toolbar toolbar, @p0_2 TextView tvFavorite,
      @p0_2 TextView tvStartFloat, @p0_2 TextView tvTitle) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.imageView37 = imageView37;
    this.ivBack = ivBack;
    this.ivFloatTeach = ivFloatTeach;
    this.rcvWorkshopTemp = rcvWorkshopTemp;
    this.rcvWorkshopType = rcvWorkshopType;
    this.textView72 = textView72;
    this.toolbar = toolbar;
    this.tvFavorite = tvFavorite;
    this.tvStartFloat = tvStartFloat;
    this.tvTitle = tvTitle;
  }

  @p0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @Override
  @p0_2
  public View e() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into LayoutParams at inflation.
   */
  @p0_2
  public static WorkshopBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false and the view is added afterwards, so parent is used for LayoutParams
   * even when attachToParent is false. A null parent with attachToParent true throws
   * NullPointerException.
   */
  @p0_2
  public static WorkshopBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_workshop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Tries the eleven ids in the order written and stops at the first one not found. Later ids are
   * never checked, so the message names one view even when several are absent.
   */
  @p0_2
  public static WorkshopBinding bind(@p0_2 View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = c_2.a(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView37;
      ImageView imageView37 = c_2.a(rootView, id);
      if (imageView37 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = c_2.a(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFloatTeach;
      ImageView ivFloatTeach = c_2.a(rootView, id);
      if (ivFloatTeach == null) {
        break missingId;
      }

      id = R.id.rcv_workshop_temp;
      RecyclerView rcvWorkshopTemp = c_2.a(rootView, id);
      if (rcvWorkshopTemp == null) {
        break missingId;
      }

      id = R.id.rcv_workshop_type;
      RecyclerView rcvWorkshopType = c_2.a(rootView, id);
      if (rcvWorkshopType == null) {
        break missingId;
      }

      id = R.id.textView72;
      TextView textView72 = c_2.a(rootView, id);
      if (textView72 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = c_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvFavorite;
      TextView tvFavorite = c_2.a(rootView, id);
      if (tvFavorite == null) {
        break missingId;
      }

      id = R.id.tvStartFloat;
      TextView tvStartFloat = c_2.a(rootView, id);
      if (tvStartFloat == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = c_2.a(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens last, after all lookups succeed. A root of another type throws
      // ClassCastException here.
      return new WorkshopBinding((ConstraintLayout) rootView, imageView2, imageView37, ivBack,
          ivFloatTeach, rcvWorkshopTemp, rcvWorkshopType, textView72, toolbar, tvFavorite,
          tvStartFloat, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
