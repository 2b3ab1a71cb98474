/*
 * Holds one device's network and playback settings (addresses, IDs and three ports) behind getters
 * and setters. Class-wide static state sits beside them: a flag and two lists that every caller
 * shares.
 */
package com.net;

import com.Data.DeveceInfo;

import java.util.ArrayList;
import java.util.List;

public class DevNetInfo {
		private String playMode = null; // 本地使用
		private String devGIP = null; // 本地使用
		private String devLIP = null; //本地使用
		private String devID = null; // 设备ID，使用设备文件标识使用
		private String playIP = null; // 播放IP
		private String pucID = null; // 用户名使用
		/**
		 * All three ports start at 0 and change only through their setters.
		 */
		private int playPort = 0;  //发送视频流的端口
		private int playLPort = 0; // 发送语音的端口
		private int playGPort = 0; // 发送停止的端口
		/**
		 * Static, so calling setGetState on any instance changes the value seen through every
		 * instance and through getGetState.
		 */
		public static Boolean getState  =false;
		/**
		 * Created empty when the class loads and shared by all callers. Nothing in this class adds
		 * to it.
		 */
		public static List<DevNetInfo> devNetInfoList = new ArrayList<DevNetInfo>();
		/**
		 * Stays null until some caller assigns it, so any reader must handle null.
		 */
		public static List<DeveceInfo> devList = null;
		
		public String getDevID() {
			return devID;
		}

		public void setDevID(String devID) {
			this.devID = devID;
		}

		public String getPucID() {
			return pucID;
		}

		public void setPucID(String pucID) {
			this.pucID = pucID;
		}

		public int getPlayLPort() {
			return playLPort;
		}

		public void setPlayLPort(int playLPort) {
			this.playLPort = playLPort;
		}

		public int getPlayGPort() {
			return playGPort;
		}

		public void setPlayGPort(int playGPort) {
			this.playGPort = playGPort;
		}

		public static Boolean getGetState() {
			return getState;
		}

		public void setGetState(Boolean getState) {
			DevNetInfo.getState = getState;
		}

		public int getPlayPort() {
			return playPort;
		}

		public void setPlayPort(int playPort) {
			this.playPort = playPort;
		}

		public String getPlayIP() {
			return playIP;
		}

		public void setPlayIP(String playIP) {
			this.playIP = playIP;
		}

		public String getPlayMode() {
			return playMode;
		}

		public void setPlayMode(String playMode) {
			this.playMode = playMode;
		}

		public String getDevGIP() {
			return devGIP;
		}

		public void setDevGIP(String devGIP) {
			this.devGIP = devGIP;
		}

		public String getDevLIP() {
			return devLIP;
		}

		public void setDevLIP(String devLIP) {
			this.devLIP = devLIP;
		}
		
}
