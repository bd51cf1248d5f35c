/*
 * Shows a list grouped by initial letter, where each row shows a header letter and an embedded
 * MyListView filled by CarCitySelectListListAdapter with that group's data. The constructor builds
 * alphaIndexer from initial to row position, so callers can jump to a letter through getIndex.
 * Taps in an inner list are passed on as a group and child position pair to the listener set with
 * setOnItemClickListener. getAlpha maps a raw string to a section label.
 */
package com.tordemex.cld.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordemex.cld.R;
import com.tordemex.cld.bean.CityCarObj;
import com.tordemex.cld.ui.view.MyListView;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class CarCitySelectListAdapter extends BaseAdapter {
  private LayoutInflater inflater;
  private List<CityCarObj> list;
  private HashMap<String,Integer> alphaIndexer;
  private Context context;
  final int VIEW_TYPE = 5;
    private OnItemClickListener listener;
  public CarCitySelectListAdapter(Context context, List<CityCarObj> list) {
    inflater = LayoutInflater.from(context);
    this.list = list;
    this.context = context;
    // Later rows overwrite earlier ones with the same initial, so for a repeated initial the map
    // holds the last position; e.g. rows "A","B","A" give A→2, B→1.
    alphaIndexer =new HashMap<String, Integer>();
    for(int i=0;i<list.size();i++){
      String name = list.get(i).getInitial();
      alphaIndexer.put(name, i);
    }
  }

  /**
   * Returns the map built in the constructor, which is not rebuilt if the list changes afterwards.
   */
  public HashMap getIndex(){
    return alphaIndexer;
  }

  @Override
  public int getCount() {
    return list.size();
  }

  @Override
  public CityCarObj getItem(int position) {
    return list.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(final int gposition, View convertView, ViewGroup parent) {
    ViewHolder holder = null;
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.fragment_carcity__item, null);
      holder = new ViewHolder();
      holder.alpha = (TextView) convertView.findViewById(R.id.alpha);
      holder.itemList = (MyListView) convertView.findViewById(R.id.itemList);
      holder.alphaLine = convertView.findViewById(R.id.alphaLine);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }

    final CityCarObj vo  = list.get(gposition);
    holder.alpha.setText(vo.getInitial());
    // A fresh inner adapter is set on every bind, so a recycled row shows only the current group's
    // children.
    holder.itemList.setAdapter(new CarCitySelectListListAdapter(context,vo.getData()));
    holder.itemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The listener is read when the tap happens, so it may be registered after rows are
            // bound; with none set, taps are ignored.
            if (listener!=null) {
                listener.OnItemClickListener(gposition,position);
            }
        }
    });

    return convertView;
  }


  public void setOnItemClickListener(OnItemClickListener listener){
    this.listener=listener;
  }

  public interface OnItemClickListener{
    void OnItemClickListener(int groupPosition, int childPosition);
  }
  private class ViewHolder {
      MyListView itemList;
      TextView alpha;
      View alphaLine;
  }
  /**
   * Only the first non-blank character is tested: a letter gives its upper case, e.g. " beijing"
   * gives "B". Otherwise the whole string is compared, so only exactly "0", "1" or "2" map to the
   * three fixed labels, and null, blank or anything else gives "#".
   */
  public String getAlpha(String str) {
    String sortStr;
    if(str == null) {
      sortStr = "#";
    }else if (str.trim().length()==0){
      sortStr = "#";
    }else {
      char c = str.trim().substring(0, 1).charAt(0);
      Pattern pattern = Pattern.compile("^[A-Za-z]+$");
      if (pattern.matcher(c + "").matches()) {
        sortStr = (c + "").toUpperCase();
      }else{
        if (str.equals("0")) {
          sortStr="定位";
        }else if (str.equals("1")) {
          sortStr="最近";
        }else if (str.equals("2")) {
          sortStr="热门";
        }else{
          sortStr="#";
        }
      }
    }
    return sortStr;
  }
}
