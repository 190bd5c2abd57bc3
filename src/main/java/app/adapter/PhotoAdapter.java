/*
 * Shows picked images as square grid cells. Each String is an image path or address, and an empty
 * string marks the add-photo cell. Each bind sizes the cell from the screen width and refreshes a
 * count label that is shared across cells. It then either shows the add group, or loads the image
 * and shows the delete button. Taps on imgDelete are reported as child clicks, so the host screen
 * handles removal.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.gardetor.voice.R;
import com.gardetor.voice.utils.GlideUtils;

import java.util.Locale;

import baseadapter.BaseAdapterItem;
import androidx.annotation.NonNull;

/**
 * desc   : 图片项展示列表
 */
public class PhotoAdapter extends BaseAdapterItem<String, BaseViewHolder> {
    public PhotoAdapter() {
        super(R.layout.item_photo);

        addChildClickViewIds(R.id.imgDelete);
    }

    @Override
    public void addData(int position, String data) {
        super.addData(position, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        ShapeConstraintLayout container = helper.getView(R.id.container);
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) container.getLayoutParams();
        // Width and height use the same formula, so the cell stays square. For example, a 1080px
        // screen at density 3 gives (1080 - 168) / 3 = 304px per side.
        layoutParams.width = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(56f)) / 3;
        layoutParams.height = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(56f)) / 3;
        container.setLayoutParams(layoutParams);
        Group groupAdd = helper.getView(R.id.group_add);
        ImageView ivPhoto = helper.getView(R.id.imgPhoto);
        ImageView ivDelete = helper.getView(R.id.imgDelete);
        TextView tvTips = helper.getView(R.id.tvPhotoItems);

        // Counts every entry but one, so two images plus one empty entry show 截图(2/3).
        tvTips.setText(String.format(Locale.getDefault(), "截图(%d/3)", getData().size() - 1));

        if (StringUtils.isEmpty(item)) {
            groupAdd.setVisibility(View.VISIBLE);
            ivDelete.setVisibility(View.GONE);
            ivPhoto.setVisibility(View.GONE);
        } else {
            groupAdd.setVisibility(View.GONE);
            ivDelete.setVisibility(View.VISIBLE);
            ivPhoto.setVisibility(View.VISIBLE);

            GlideUtils.loadImageTransformed(
                    getContext(),
                    item,
                    ivPhoto,
                    1);
        }
    }
}
