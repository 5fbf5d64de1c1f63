// Stand-in for the NetEase AVChat SDK (com.netease.nimlib.sdk.avchat, not served here): a type that the
// state observer's callbacks name; the stand-in never hands one on. See AVChatManager.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatAudioFrame {
}
