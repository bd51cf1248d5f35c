/*
 * Lists voting Option rows in a ListView and switches between two modes set by isMutSelect and
 * isVote, both of which call notifyDataSetChanged so every row is bound again. In multi-select
 * mode each row shows a check mark, and tapping the row flips Option.checked while voting is still
 * open. Otherwise each row either shows its vote count or a vote button that reports the row
 * position to onItemClickListener. Rows whose votes field is "1" are shown as already voted and
 * cannot be changed.
 */
package com.tordemex.cld.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordemex.cld.R;
import com.tordemex.cld.bean.Option;
import com.tordemex.cld.bean.StatueObjResponse;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class VoteListAdapter extends BaseAdapter {

	private List<Option> datas;
	private Context context;
	/**
	 * Both flags are false until isMutSelect or isVote is called, so a new adapter starts in
	 * single-choice mode with voting open.
	 */
	private boolean isMutSelect;
	private boolean vote;

	public VoteListAdapter(Context context, List<Option> datas) {
		this.datas = datas;
		this.context = context;
	}

	public void isMutSelect(boolean isMutSelect) {
		this.isMutSelect = isMutSelect;
		notifyDataSetChanged();
	}

	public void isVote(boolean vote) {
		this.vote = vote;
		notifyDataSetChanged();
	}

	/**
	 * Gets the position of a row whose vote button was tapped; no callback happens while it is
	 * null.
	 */
	private onItemClickListener listener;

	public void setOnItemClick(onItemClickListener listener) {
		this.listener = listener;
	}

	public interface onItemClickListener {
		void OnItemClick(int pos);
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Option getItem(int i) {
		return datas.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(final int i, View convertView, ViewGroup viewGroup) {
		final ViewHolder viewHolder;
		// A new row and holder are made only when the ListView has no view to recycle; otherwise
		// the holder comes back from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.fragment_art_vote_item, null);
			viewHolder = new ViewHolder();
			viewHolder.itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);
			viewHolder.itemNum = (TextView) convertView.findViewById(R.id.itemNum);
			viewHolder.itemVote = (TextView) convertView.findViewById(R.id.itemVote);
			viewHolder.itemMut = (TextView) convertView.findViewById(R.id.itemMut);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// data and vo are the same Option; data is captured by the row click listener so a tap
		// changes the checked flag on the item itself.
		final Option data = datas.get(i);
		final Option vo = data;
		// A null sort or name skips setText, so a recycled row keeps the previous row's text for
		// that field.
		if (vo.getSort() != null) {
			viewHolder.itemNum.setText("【" + vo.getSort() + "】");
		}
		if (vo.getName() != null) {
			viewHolder.itemTitle.setText(vo.getName());
		}

		if (isMutSelect) {
			if (vote) {
				viewHolder.itemVote.setVisibility(View.VISIBLE);
				viewHolder.itemMut.setVisibility(View.GONE);
			} else {
				viewHolder.itemVote.setVisibility(View.GONE);
				viewHolder.itemMut.setVisibility(View.VISIBLE);
			}
			// getVotes must be non-null here, because equals is called on it; "1" locks the row by
			// clearing its click listener and showing a checked mark.
			if (vo != null && vo.getVotes().equals("1")) {
				viewHolder.itemMut.setEnabled(false);
				convertView.setOnClickListener(null);
				viewHolder.itemMut.setBackgroundResource(R.drawable.ic_login_check_s);
				viewHolder.itemVote.setBackgroundColor(Color.WHITE);
				viewHolder.itemVote.setText("(已投)票数:" + vo.getVoteNum());
			} else {
				viewHolder.itemVote.setText("票数:" + vo.getVoteNum());
				viewHolder.itemVote.setBackgroundColor(Color.WHITE);
				viewHolder.itemMut.setEnabled(true);
				if (vo.isChecked()) {
					viewHolder.itemMut.setBackgroundResource(R.drawable.ic_login_check_s);
				} else {
					viewHolder.itemMut.setBackgroundResource(R.drawable.ic_login_check);
				}
				// The listener reads the vote field when tapped, not when bound. For example, with
				// vote false and checked false, a tap sets the selected check image and checked to
				// true, and a second tap reverts both.
				final ViewHolder holder = viewHolder;
				convertView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (!vote) {
							if (data.isChecked()) {
								holder.itemMut.setBackgroundResource(R.drawable.ic_login_check);
								data.setChecked(false);
							} else {
								holder.itemMut.setBackgroundResource(R.drawable.ic_login_check_s);
								data.setChecked(true);
							}
						}
					}
				});
			}
		} else {
			// Single-choice mode hides the check mark and clears any earlier button listener
			// before choosing one of three states.
			viewHolder.itemVote.setVisibility(View.VISIBLE);
			viewHolder.itemMut.setVisibility(View.GONE);
			viewHolder.itemVote.setOnClickListener(null);
			// The order matters: already voted wins over voting closed, and only rows that are
			// neither get the gray vote button.
			if (vo.getVotes().equals("1")) {
				viewHolder.itemVote.setText("(已投)票数:" + vo.getVoteNum());
				viewHolder.itemVote.setBackgroundColor(Color.WHITE);
			} else if (vote) {
				viewHolder.itemVote.setText("票数:" + vo.getVoteNum());
				viewHolder.itemVote.setBackgroundColor(Color.WHITE);
			} else {
				viewHolder.itemVote.setText("投票");
				viewHolder.itemVote.setBackgroundResource(R.drawable.btn_gray_oval_bg);
				// The click listener is cleared on every bind and attached only to rows that
				// still offer a vote.
				viewHolder.itemVote.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (listener != null) {
							// Reports the position i captured at bind time, which is the index
							// into datas for this row.
							listener.OnItemClick(i);
						}

					}
				});
			}
		}
		return convertView;
	}

	/**
	 * Caches the four views of one inflated row, stored as the row's tag.
	 */
	class ViewHolder {
		TextView itemTitle;
		TextView itemNum;
		TextView itemVote;
		TextView itemMut;
	}

	/**
	 * Posts params to url through ServiceHelper and parses the reply text into a
	 * StatueObjResponse, then checks its data status; errors are passed to an empty handler.
	 */
	private void postAttend(String url, Map<String, String> params, final String msg, final String text) {
		ServiceHelper.postUrl(url, params, new UrlCallBack() {
			@Override
			public void onError(Exception e) {
			}

			@Override
			public void onResponse(String content) {
				StatueObjResponse objResponse = JsonUtils.parseJsonStrToObject(content, StatueObjResponse.class);
				if (objResponse.getData() != null && objResponse.getData().isStatue()) {

				}
			}
		});
	}
}
