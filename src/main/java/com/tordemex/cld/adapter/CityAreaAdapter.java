/*
 * Feeds a ListView of CityObject rows and builds a map from index letter to the row where that
 * letter's group starts. The constructor derives each row's key from its pinyin, or from the
 * pinyin of its brand name when pinyin is null, and getIndex hands out that map for jumping to a
 * group. getView recycles row views through a ViewHolder held in the view's tag and shows a group
 * header only when a row's prefix differs from the row above, so groups form only where equal keys
 * are adjacent.
 */
package com.tordemex.cld.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordemex.cld.R;
import com.tordemex.cld.bean.CityObject;
import com.tordemex.cld.ui.help.ChineseToPinyinHelper;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class CityAreaAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<CityObject> list;
    private Context context;
    private HashMap<String, Integer> alphaIndexer;

    public CityAreaAdapter(Context content, List<CityObject> list) {
        inflater = LayoutInflater.from(content);
        this.list = list;
        this.context = content;
        alphaIndexer = new HashMap<>();
        // A key is recorded only where it differs from the previous row's key; for keys A, A, B
        // the map becomes A to 0 and B to 2. If a key shows up again after another group, the
        // later index overwrites the earlier one.
        for (int i = 0; i < list.size(); i++) {
            String currentStr = getAlpha(list.get(i).getPinYin()==null?ChineseToPinyinHelper.getInstance().getPinyin(list.get(i).getBrandName()):list.get(i).getPinYin());
            // Row 0 compares against a single space, which getAlpha never returns, so the first
            // row always opens a group.
            String previewStr = (i - 1) >= 0 ? getAlpha(list.get(i - 1).getPinYin()==null? ChineseToPinyinHelper.getInstance().getPinyin(list.get(i-1).getBrandName()):list.get(i-1).getPinYin()) : " ";
            if (!previewStr.equals(currentStr)) {
                String name = getAlpha(list.get(i).getPinYin() == null ? ChineseToPinyinHelper.getInstance()
                                .getPinyin(list.get(i).getBrandName())
                        : list.get(i).getPinYin());
                alphaIndexer.put(name, i);
            }
        }

    }

    /**
     * Returns the live map built in the constructor, not a copy.
     */
    public HashMap getIndex() {
        return alphaIndexer;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CityObject getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row view is inflated only when no recycled one is passed in; its child views are
        // looked up once and cached in the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item,null);
            holder = new ViewHolder();
            holder.alpha = (TextView) convertView.findViewById(R.id.alpha);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.alphaLine = convertView.findViewById(R.id.alphaLine);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(list.get(position).getTwoBrandName());
        holder.alpha.setText(list.get(position).getBrandName());
        // Header prefix: the brand name's pinyin cut to one character fewer than the brand name
        // itself, then upper-cased; a three-character brand name keeps the first two characters of
        // its pinyin. This prefix is separate from the keys in alphaIndexer.
        String currentStr = ChineseToPinyinHelper.getInstance()
                .getPinyin(list.get(position).getBrandName())
                .substring(0, list.get(position).getBrandName().length() - 1)
                .toUpperCase();
        String previewStr = (position - 1) >= 0 ? ChineseToPinyinHelper
                .getInstance()
                .getPinyin(list.get(position - 1).getBrandName())
                .substring(0,
                        list.get(position - 1).getBrandName().length() - 1)
                .toUpperCase() : " ";
        // Both header views are shown or hidden on every call, so a recycled view never keeps
        // another row's header state.
        if (!previewStr.equals(currentStr)) {
            holder.alpha.setVisibility(View.VISIBLE);
            holder.alphaLine.setVisibility(View.VISIBLE);
            holder.alpha.setText(list.get(position).getBrandName());
        } else {
            holder.alpha.setVisibility(View.GONE);
            holder.alphaLine.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Maps text to an index key: null or blank gives "#", a leading ASCII letter gives its
     * upper-case form, the exact strings "0", "1" and "2" give fixed section labels, and anything
     * else gives "#". The digit checks compare the untrimmed string.
     */
    private String getAlpha(String str) {
        if (str == null) {
            return "#";
        }
        if (str.trim().length() == 0) {
            return "#";
        }
        char c = str.trim().substring(0, 1).charAt(0);
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        if (pattern.matcher(c + "")
                .matches()) {
            return (c + "").toUpperCase();
        } else if (str.equals("0")) {
            return "定位";
        } else if (str.equals("1")) {
            return "最近";
        } else if (str.equals("2")) {
            return "热门";
        } else {
            return "#";
        }
    }

    private class ViewHolder {
        TextView name;
        TextView alpha;
        View alphaLine;
    }
}
