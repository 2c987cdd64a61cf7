package animal.world.rten.adapter;

import android.view.View;
import android.widget.ImageView;

import animal.world.rten.R;
import animal.world.rten.entity.DataModel;
import animal.world.rten.util.OnDataModelClickListener;

import com.bumptech.glide.b;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import g.a.a.a.a.a;

import java.util.List;

public class DownAdapter extends a<DataModel, BaseViewHolder> {
    public DownAdapter(List<DataModel> data) {
        super(data);
        O(1, R.layout.item_down_two);
        O(2, R.layout.item_down_one);
    }

    @Override
    protected void g(BaseViewHolder holder, DataModel item) {
        b.u(n()).s(item.getImg()).Q(R.mipmap.default_icon).p0((ImageView) holder.findView(R.id.img));
        // The listener is rebound on every bind, so a recycled holder reports the item it was
        // bound to last.
        holder.getView(R.id.down).setOnClickListener(v -> notifyClick(item, v));
    }

    private OnDataModelClickListener clickListener;

    /**
     * Returns this for chaining; passing null makes taps do nothing.
     */
    public DownAdapter setClickListener(OnDataModelClickListener listener) {
        clickListener = listener;
        return this;
    }

    /**
     * The tapped view is not passed on, and taps before a listener is set are dropped.
     */
    private void notifyClick(DataModel item, View view) {
        if (clickListener != null)
            clickListener.onClick(item);
    }
}
