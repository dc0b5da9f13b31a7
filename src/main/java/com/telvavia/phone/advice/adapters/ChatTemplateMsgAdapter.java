/*
 * Shows a list of preset chat message strings, one per row, and reports the tapped text back
 * through ChatTemplateMsgInterface. onCreateViewHolder inflates each row, and onBindViewHolder
 * sets the text and a click listener on the row container. The adapter keeps the caller's list by
 * reference, so getItemCount follows its size.
 */
package com.telvavia.phone.advice.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.interfaces.ChatTemplateMsgInterface;

import java.util.ArrayList;

public class ChatTemplateMsgAdapter extends RecyclerView.Adapter<ChatTemplateMsgAdapter.ChatTemplateMsgViewHolder> {

  private ArrayList<String> mChatTemplateMsgList;

  private ChatTemplateMsgInterface mChatTemplateMsgInterface;


  public ChatTemplateMsgAdapter(ArrayList<String> chatTemplateMsgList,
      ChatTemplateMsgInterface chatTemplateMsgInterface) {
    this.mChatTemplateMsgList = chatTemplateMsgList;
    this.mChatTemplateMsgInterface = chatTemplateMsgInterface;
  }

  static class ChatTemplateMsgViewHolder extends RecyclerView.ViewHolder {

    private TextView chat_msg_template_text;
    private RelativeLayout chat_relative;


    ChatTemplateMsgViewHolder(@NonNull View itemView) {
      super(itemView);
      chat_msg_template_text = itemView.findViewById(R.id.chat_msg_template_text);
      chat_relative = itemView.findViewById(R.id.chat_relative);
    }
  }


  @NonNull
  @Override
  public ChatTemplateMsgViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
    View viewItem = LayoutInflater.from(viewGroup.getContext())
        .inflate(R.layout.chat_msg_template_item, viewGroup, false);
    return new ChatTemplateMsgViewHolder(viewItem);
  }

  @Override
  public void onBindViewHolder(@NonNull ChatTemplateMsgViewHolder chatTemplateMsgViewHolder
      , final int position) {
    chatTemplateMsgViewHolder.chat_msg_template_text
        .setText(mChatTemplateMsgList.get(position));

    // The whole row container triggers selection, not only the text, and the string is read from
    // the bound position when the tap happens.
    chatTemplateMsgViewHolder.chat_relative.setOnClickListener(view -> {
      mChatTemplateMsgInterface.onChatTemplateMsgSelected(mChatTemplateMsgList.get(position));
    });
  }

  @Override
  public int getItemCount() {
    return mChatTemplateMsgList.size();
  }
}
