/*
 * Shows AutoBean rows, each with a check mark, and tracks the chosen rows' autoIDs in mSet, which
 * callers read through getSet. A tap toggles that row's ID. Adding an ID when the set already
 * holds mPickNum IDs clears it first, so the new pick replaces all earlier ones.
 */
package com.brabevel.everyday.Activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brabevel.everyday.NoteBean.SQL.AutoBean;
import com.brabevel.everyday.R;
import com.brabevel.everyday.Util.ImgUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 多选场景的ADAPTER
 */
public class BaseChoseAutoAdapter extends BaseAdapter {

    private Context mContext;
    private List<AutoBean> mList;
    /**
     * Holds IDs rather than beans. Being a set, it keeps one copy of each ID.
     */
    private Set<String> mSet = new HashSet<>();  // id列表
    private int mPickNum;//最多可以选的数量

    public BaseChoseAutoAdapter(Context context, List<AutoBean> list, int pickNum) {
        mContext = context;
        mList = list;
        mSet.clear();
        mPickNum = pickNum;
    }

    public Set<String> getSet() {
        return mSet;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call, so convertView is never reused and the check marks
        // always come from mSet.
        convertView = View.inflate(mContext, R.layout.item_chose_group_auto, null);
        TextView tv = convertView.findViewById(R.id.id_name);
        ImageView checked = convertView.findViewById(R.id.id_checked);
        ImageView unchecked = convertView.findViewById(R.id.id_unchecked);
        RoundedImageView imageView = convertView.findViewById(R.id.auto_icon);
        final AutoBean autoBean = mList.get(position);
        ImgUtil.setAutoIcon(imageView, autoBean.getAutoIcon());
        tv.setText(autoBean.getAutoName());
        final String autoID = autoBean.getAutoID();
        if (mSet.contains(autoID)) {
            checked.setVisibility(View.VISIBLE);
            unchecked.setVisibility(View.GONE);
        } else {
            checked.setVisibility(View.GONE);
            unchecked.setVisibility(View.VISIBLE);
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSet.contains(autoID)) {
                    mSet.remove(autoID);
                } else {
                    // With pickNum 2 and {A,B} chosen, tapping C leaves {C}, not {B,C}. With
                    // pickNum 0 or less, every add clears first, so at most one ID stays.
                    if(mSet.size()>=mPickNum){
                        mSet.clear();
                    }
                    mSet.add(autoID);
                }
                // Redraws all rows so every check mark matches the set.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
}
