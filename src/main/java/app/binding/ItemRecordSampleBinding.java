package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardetor.voice.R;

import annotations.MaybeNull;
import annotations.NeverNull;
import viewsupport.ChildViewFinder;
import viewsupport.LayoutBinding;

/**
 * Binding for R.layout.item_record_sample, holding its root and a single text view.
 */
public final class ItemRecordSampleBinding implements LayoutBinding {
  @NeverNull
  public final ConstraintLayout rootLayout;

  @NeverNull
  public final TextView tvSample;

  public ItemRecordSampleBinding(@NeverNull ConstraintLayout rootLayout,
      @NeverNull TextView tvSample) {
    this.rootLayout = rootLayout;
    this.tvSample = tvSample;
  }

  @NeverNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NeverNull
  public View getRoot() {
    return rootLayout;
  }

  @NeverNull
  public static ItemRecordSampleBinding inflate(@NeverNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NeverNull
  public static ItemRecordSampleBinding inflate(@NeverNull LayoutInflater inflater,
      @MaybeNull ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root. A null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.item_record_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NeverNull
  public static ItemRecordSampleBinding bind(@NeverNull View rootView) {
    // A missing child breaks out with its id, which then names it in the exception.
    int id;
    missingId: {
      id = R.id.tvSample;
      TextView tvSample = ChildViewFinder.findChild(rootView, id);
      if (tvSample == null) {
        break missingId;
      }

      // The root is cast only after tvSample is found. A wrong root type throws ClassCastException
      // here.
      return new ItemRecordSampleBinding((ConstraintLayout) rootView, tvSample);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
