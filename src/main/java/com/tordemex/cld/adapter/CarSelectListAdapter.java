/*
 * Backs an alphabetical brand list in which each row shows a brand name and, when it starts a new
 * letter group, a letter header with a divider line. The constructor walks the list once and
 * records in alphaIndexer the first position of each group, which getIndex hands out. getView
 * decides whether to show the header by comparing a row's group letter with the one before it.
 * Group letters come from getAlpha applied to pinyin, so the list must already be ordered by that
 * pinyin for its groups to be contiguous.
 */
package com.tordemex.cld.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordemex.cld.R;
import com.tordemex.cld.bean.BrandList;
import com.tordemex.cld.ui.help.ChineseToPinyinHelper;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class CarSelectListAdapter extends BaseAdapter {
    private LayoutInflater inflater = null;
    private List<BrandList> list = null;
    private Context context;
    /**
     * Maps a group letter to the position of the first row of that group.
     */
    private HashMap<String, Integer> alphaIndexer;
    final int VIEW_TYPE = 5;

    public CarSelectListAdapter(Context context, List<BrandList> list) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
        alphaIndexer = new HashMap<>();

        for (int i = 0; i < list.size(); i++) {

            //便利出首字母类型
            String currentStr = getAlpha(list.get(i).getPinYin() == null ? ChineseToPinyinHelper.getInstance().getPinyin(list.get(i).getBrandName()) : list.get(i).getPinYin());
            String previewStr = null;

            if (i - 1 >= 0) {
                previewStr = getAlpha(list.get(i - 1).getPinYin() == null ? ChineseToPinyinHelper.getInstance().getPinyin(list.get(i - 1).getBrandName()) : list.get(i - 1).getPinYin());
            } else {
                previewStr = " ";
            }
            // A key is stored wherever the letter differs from the previous row's letter. The
            // first row is compared with " ", which getAlpha never returns, so it always starts a
            // group. E.g. pinyin "aodi", "baoma", "benchi" give A→0 and B→1; a letter that
            // reappears later is overwritten with its later start.
            if (!previewStr.equals(currentStr)) {
                String name = getAlpha(list.get(i).getPinYin() == null ? ChineseToPinyinHelper.getInstance().getPinyin(list.get(i).getBrandName()) : list.get(i).getPinYin());
                alphaIndexer.put(name, i);
            }
        }

    }

    /**
     * 获取Map集合
     */
    public HashMap getIndex() {
        // Returns the map field itself, so changes made by a caller show here too.
        return alphaIndexer;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public BrandList getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row inflates list_item and caches its views in a ViewHolder tag; a recycled row
        // reuses them.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.list_item, null);
            holder.alpha = (TextView) convertView.findViewById(R.id.alpha);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.alphaLine = convertView.findViewById(R.id.alphaLine);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.name.setText(list.get(position).getBrandName());

        holder.alpha.setText(getAlpha(ChineseToPinyinHelper.getInstance().getPinyin(list.get(position).getBrandName())));

        // Uses the group letter of the name's pinyin, as the header text does.
        String currentStr = getAlpha(ChineseToPinyinHelper.getInstance().getPinyin(list.get(position).getBrandName()));
        String previewStr = null;

        if (position - 1 >= 0) {
            previewStr = getAlpha(ChineseToPinyinHelper.getInstance().getPinyin(list.get(position - 1).getBrandName()));
        } else {
            previewStr = " ";
        }
        // Follows the same rule as the constructor, so the first row always shows its header.
        if (!previewStr.equals(currentStr)) {
            holder.alpha.setVisibility(View.VISIBLE);
            holder.alphaLine.setVisibility(View.VISIBLE);
        } else {
            holder.alpha.setVisibility(View.GONE);
            holder.alphaLine.setVisibility(View.GONE);
        }

        return convertView;
    }

    private class ViewHolder {
        TextView alpha, name;
        View alphaLine;
    }

    public String getAlpha(String str) {
        String sortStr = "";

        // Null or blank input gives "#". Otherwise a first trimmed character in A–Z or a–z gives
        // its upper case, e.g. "baoma" gives "B". The whole untrimmed string "0", "1" or "2" gives
        // "定位", "最近" or "热门", and anything else gives "#".
        if (str == null) {
            sortStr = "#";
        } else if (str.trim().length() == 0) {
            sortStr = "#";
        } else {
            char c = str.trim().substring(0, 1).charAt(0);
            Pattern pattern = Pattern.compile("^[A-Za-z]+$");
            if (pattern.matcher(c + "").matches()) {
                sortStr = (c + "").toUpperCase();
            } else if (str.equals("0")) {
                sortStr = "定位";
            } else if (str.equals("1")) {
                sortStr = "最近";
            } else if (str.equals("2")) {
                sortStr = "热门";
            } else {
                sortStr = "#";
            }
        }

        return sortStr;
    }

}
