/*
 * Shows question-and-answer entries in a RecyclerView. onCreate inflates the item layout into a
 * VHItem holding a title and a content TextView. onBind copies each QuestionObj's question and
 * answer into those two views.
 */
package com.tordemex.cld.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordemex.cld.R;
import com.tordemex.cld.bean.QuestionObj;
import com.tordemex.cld.ui.view.TwoButtonDialog;

import java.util.List;

public class QuestionAdapter extends BaseRecyclerAdapter<QuestionObj> {

	private Context context;
	private List<QuestionObj> datas;
	private boolean isEdit;
	private TwoButtonDialog dialog;
	private TwoButtonDialog oneDialog;

	public QuestionAdapter(Context context, List<QuestionObj> datas) {
		super(context, datas);
		this.datas = datas;
		this.context = context;
	}

	@Override
	public void onBind(RecyclerView.ViewHolder holder, final int RealPosition, final QuestionObj vo) {

		if (holder instanceof VHItem) {
			final VHItem viewHolder = (VHItem) holder;
			// A null question or answer is skipped, leaving that view's current text as it is
			// instead of setting null.
			if (vo.getQuestion() != null) {
				viewHolder.itemTitle.setText(vo.getQuestion());
			}

			if (vo.getAnswer() != null) {
				viewHolder.itemContent.setText(vo.getAnswer());
			}
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
		View view = LayoutInflater
				.from(parent.getContext())
				.inflate(
						R.layout.fragment_car_question_item,
						parent,
						false);
		VHItem holder = new VHItem(view);
		return holder;
	}

	/**
	 * Caches the title and content views of one inflated row for onBind.
	 */
	class VHItem extends BaseRecyclerAdapter<QuestionObj>.Holder {
		TextView itemTitle;
		TextView itemContent;

		public VHItem(View convertView) {
			super(convertView);
			itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);
			itemContent = (TextView) convertView.findViewById(R.id.itemContent);
		}
	}

}
