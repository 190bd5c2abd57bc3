package app.dialog;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Binds the views of a sheet (ActionSheet) once they are inflated. It is Parcelable only so the
 * sheet can keep it in its saved state; it carries no data, and a callback cannot be rebuilt from
 * a parcel, so reading one back gives null and the sheet then drops clicks.
 */
public abstract class ItemClickListener implements Parcelable {

    public abstract void bindView(ViewHolder holder, BaseSheetFragment dialog);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<ItemClickListener> CREATOR = new Creator<ItemClickListener>() {
        @Override
        public ItemClickListener createFromParcel(Parcel source) {
            return null;
        }

        @Override
        public ItemClickListener[] newArray(int size) {
            return new ItemClickListener[size];
        }
    };
}
