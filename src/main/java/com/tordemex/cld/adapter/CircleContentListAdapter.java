/*
 * Feeds a ListView of grouped circles, where each group has an initial and a list of InterestObj
 * shown in a nested MyListView. Position 0 is the followed-circles group, which updateDataSet
 * builds from mySelects under the initial "#", with header texts chosen by isCar; later positions
 * are letter sections. Taps in any nested list reach the registered OnItemClickListener as a group
 * position and a child position. alphaIndexer maps each initial to its group position for jumping
 * to a section, and getAlpha turns a raw value into such an index label.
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
import com.tordemex.cld.bean.InterestObj;
import com.tordemex.cld.bean.InterestObjs;
import com.tordemex.cld.ui.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class CircleContentListAdapter extends BaseAdapter {

    private Context context;
    private List<InterestObjs> datas = new ArrayList<>();
    /**
     * selects is the caller's list held by reference: addSelect appends to it, and getSelects
     * returns that same object.
     */
    private List<InterestObj> selects = new ArrayList<>(),mySelects=new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * When two groups share an initial, the later put wins, so the key points at the last such
     * group.
     */
    private HashMap<String, Integer> alphaIndexer;

    public CircleContentListAdapter(Context context, List<InterestObjs> list,List<InterestObj> selects) {
        this.inflater = LayoutInflater.from(context);
        this.datas = list;
	    this.selects=selects;
	    this.mySelects=mySelects;
        this.context = context;
        alphaIndexer = new HashMap<>();
        for (int i = 0; i <list.size(); i++) {
	        String name = list.get(i).getInitial();
	        alphaIndexer.put(name, i);
        }
    }

    /**
     * Rebuilds the rows in place: the held list is cleared, the followed group goes in at 0, and
     * allData follows. alphaIndexer is not cleared, so initials absent from the new data keep
     * their old positions. "#" maps to 0 unless a group in allData also uses "#", which then
     * overwrites it.
     */
    public void updateDataSet(List<InterestObjs> allData,List<InterestObj> mySelects,boolean isCar){
        datas.clear();
        InterestObjs interestObjs=new InterestObjs();
        interestObjs.setData(mySelects);
	    interestObjs.setInitial("#");
        this.isCar=isCar;
        datas.add(interestObjs);
        datas.addAll(allData);
        for (int i = 0; i <datas.size(); i++) {
            String name = datas.get(i).getInitial();
            alphaIndexer.put(name, i);
        }
        notifyDataSetChanged();
    }
    public void setIsCar(boolean isCar){
        this.isCar=isCar;
        notifyDataSetChanged();
    }
    public void addSelect(InterestObj interestObj){
        selects.add(interestObj);
    }

    public List<InterestObj> getSelects(){
        return  selects;
    }

    /**
     * Position 0 gets TYPE_ONE and every other position TYPE_TWO, and getView picks the layout by
     * these values.
     */
    final int TYPE_ONE = 5;
    final int TYPE_TWO = 6;

    @Override
    public int getItemViewType(int position) {
        return position==0?TYPE_ONE:TYPE_TWO;
    }
    /**
     * Returns the live map rather than a copy, so later updateDataSet calls show through it.
     */
    public HashMap getIndex() {
	    return alphaIndexer;
    }

    public int getCount() {
        return datas.size();
    }

    public InterestObjs getItem(int position) {
        return datas.get(position);
    }

    public long getItemId(int position) {
        return position;
    }
    private boolean mIsSelectable=false;
    private boolean isCar=false;

    @Override
    public View getView(final int gposition, View convertView, ViewGroup parent) {
        if(getItemViewType(gposition)==TYPE_ONE)
        {
            // recycled views may be of the other type, so always inflate a fresh one
            convertView = null;
            ViewHolderTwo holder = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.fragment_circle_citycar_item, null);
                holder = new ViewHolderTwo();
                holder.itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);
                holder.itemEmpty = (TextView) convertView.findViewById(R.id.itemEmpty);
                holder.itemAll = (TextView) convertView.findViewById(R.id.itemAll);
                holder.itemList = (MyListView) convertView.findViewById(R.id.itemList);
                holder.alphaLine = convertView.findViewById(R.id.alphaLine);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolderTwo) convertView.getTag();
            }
	        holder.itemTitle.setText("我的关注");
            final InterestObjs vo = datas.get(gposition);
            // With no data the nested list gets no adapter, and only the empty text set visible
            // below is shown.
            if(vo.getData()!=null)
	        holder.itemList.setAdapter(new CircleContentListListAdapter(context,vo.getData()));
            holder.itemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The listener is read at tap time, so one set after the rows are drawn still
                    // gets taps; with none set, taps do nothing.
                    if(listener!=null)
                    {
                        listener.OnItemClickListener(gposition,position);
                    }
                }
            });
            // isCar changes only the two header texts: the all-items label and the empty-state
            // hint.
            if(isCar)
            {
                holder.itemAll.setText("全部车系品牌");
                holder.itemEmpty.setText("您关注的车系将出现在这里");
            }
            else
            {
                holder.itemEmpty.setText("您关注的地区将出现在这里");
                holder.itemAll.setText("全部地区");
            }
            if(vo.getData()==null||vo.getData().size()==0)
            {
                holder.itemEmpty.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.itemEmpty.setVisibility(View.GONE);
            }
        }
        if(getItemViewType(gposition)==TYPE_TWO)
        {
            // Section rows are likewise inflated anew on each call, so each view always carries a
            // holder of the matching type.
            convertView = null;
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.fragment_circke_carcity_item_two, null);
                holder = new ViewHolder();
                holder.alpha = (TextView) convertView.findViewById(R.id.alpha);
                holder.itemList = (MyListView) convertView.findViewById(R.id.itemList);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final InterestObjs vo = datas.get(gposition);
	        // The section shows the group's initial as stored, without passing it through
	        // getAlpha.
	        holder.alpha.setText(vo.getInitial());
            if(vo.getData()!=null)
	        holder.itemList.setAdapter(new CircleContentListListAdapter(context,vo.getData()));
	        holder.itemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		        @Override
		        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			        if(listener!=null)
			        {
				        listener.OnItemClickListener(gposition,position);
			        }
		        }
	        });
        }
        return convertView;
    }

    private class ViewHolderTwo {
        View alphaLine;
        TextView itemTitle,itemEmpty,itemAll;
        MyListView itemList;
    }

	private class ViewHolder {
		TextView alpha;
		View alphaLine;
		MyListView itemList;
	}

    private OnItemClickListener listener;

    public interface OnItemClickListener {
	    public void OnItemClickListener(int groupPosition,int position);
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener=listener;
    }


    /**
     * 获取索引对应的标签
     */
    public String getAlpha(String value) {
        String str="";
        if(value==null)
            str="#";
        else if(value.trim().length() == 0)
            str = "#";
        else {
            //获取首字母并转成大写
            char c = value.trim().substring(0, 1).charAt(0);
            Pattern pattern = Pattern.compile("^[A-Za-z]+$");
            if (pattern.matcher(c + "").matches())
                str = (c + "").toUpperCase();
            else {
                if(value.equals("0"))
                    str="定位";
                else if(value.equals("1"))
                    str="最近";
                else if(value.equals("2"))
                    str="热门";
                else
                    str = "#";
            }
        }
        return str;
    }
}
