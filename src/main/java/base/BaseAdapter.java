package base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's plain RecyclerView adapter (not BRVAH): it holds a list of items, lets each
 * BaseViewHolder2 bind itself by position, reports item clicks with the RecyclerView, and gives
 * the RecyclerView a layout manager when it has none.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter<?>.BaseViewHolder2> {

    public final Context context;
    public RecyclerView recyclerView;
    public OnItemClickListener onItemClickListener;
    public final List<T> data = new ArrayList<>();

    public BaseAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Set it before the RecyclerView creates its holders; holders made earlier do not report clicks.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public int getDataSize() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public void addItem(T item) {
        data.add(item);
        notifyItemInserted(data.size() - 1);
    }

    @Override
    public int getItemCount() {
        return getDataSize();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseAdapter<?>.BaseViewHolder2 holder, int position) {
        holder.bind(position);
    }

    /**
     * The layout manager given to a RecyclerView that has none when the adapter is attached.
     */
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(createLayoutManager(context));
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, View itemView, int position);
    }

    public abstract class BaseViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener {

        public BaseViewHolder2(@LayoutRes int layoutId) {
            this(LayoutInflater.from(getContext()).inflate(layoutId, recyclerView, false));
        }

        public BaseViewHolder2(View itemView) {
            super(itemView);
            if (onItemClickListener != null) {
                itemView.setOnClickListener(this);
            }
        }

        public abstract void bind(int position);

        @Override
        public void onClick(View view) {
            int position = getLayoutPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(recyclerView, view, position);
            }
        }
    }
}
