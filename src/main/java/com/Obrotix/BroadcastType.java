/*
 * Holds the program's message identifiers as public static strings, along with a few device and
 * server settings. Most features get a request string, a response string and a key string. Request
 * and response values mostly end in "Req" or "Resp", or "Sig" for one-way notices, while key
 * values mostly start with "Key_". Every member is static, so code reaching them through the class
 * or through getInstance reads the same shared values. Literal constants are copied into callers
 * at build time, so changing one needs those callers rebuilt; constants built from Project are
 * computed once when the class loads.
 */
package com.Obrotix;

/**<pre><b>标题: 广播类型<b></pre>
*/

public class BroadcastType {

	/**
	 * Not final, so any code can reassign it at run time. The constants that concatenate it, such
	 * as B_GetAUTHOR_REQ giving "MBeyesGetAuthorReq", are computed once during class
	 * initialization and keep the value seen then. Because they are not compile-time constants,
	 * they cannot serve as case labels in a string switch, unlike the plain literals.
	 */
	public  static String Project = "MBeyes";
	
	/**
	 * Null until the first getInstance call stores an object; the class has no instance fields, so
	 * that object carries no state of its own.
	 */
	private static BroadcastType instance = null;
	
	//服务器适配认证的IP
	        public static final String T_SeverIP ="192.168.5.72"; //认证服务器IP
	        /**
	         * The port is kept as text, so code needing it as a number must parse it first.
	         */
	        public static final String T_ServerPort = "5060";    //认证服务器端口
	            
	//设备信息认证
	        public static final String T_DevName = "XX-XXX-0000000000002";
	        public static final String T_DevPasswd = "012345678";
	        
	        /**
	         * Holds the same text as T_DevPasswd but is a separate constant, so editing one leaves
	         * the other unchanged.
	         */
	        public static final String T_DevPasswTTT = "012345678";
	        
	        
	        //选择码流类型    当子码流用时  第二参数决定选子码流  0 为主码流
	        public static final int  T_CH = 0; 
	        /**
	         * Both are compile-time int constants copied into callers at build time, so a changed
	         * value reaches only classes that are recompiled.
	         */
	        public static final int T_STREAM = 0;  
	        
						/**
						 * Unlike the final T_ constants above, this pair is writable shared state:
						 * any code may replace either value, and every reader sees whatever was
						 * assigned last. The port is a string, so numeric use needs parsing.
						 */
						public static String T_DevIP1 = "";
		        public static String T_DevPort1 = "10156";
	        
	//程序中所有常量	
	        
	        public static final String I_DevName = "XX-XXX-0000000000003";
	        public static final String I_DevPasswd = "012345678";
	         
	        //2获取有多少个设备，及相应信息		
	       public static final String T_DEVLIST = "Msg_DEVLIST";
	       /**
	        * Shares its text with T_DEVLIST, so a comparison against either constant matches the
	        * same message.
	        */
	       public static final String I_DEVLIST = "Msg_DEVLIST";
	        
	        //2-2增加设备向服务器发送添加帧，返回后用于发送广播帧    
		     public static final String B_ADDDEV_REQ = "AddDevReq";               
		     /**
		      * Request and response differ only in their suffix, so a receiver must compare the
		      * whole string; a match on the shared "AddDev" part would accept both.
		      */
		     public static final String B_ADDDEV_RESP = "AddDevResp";             
		     public static final String I_ADDDEV = "Key_AddDev";
		        
	        //2-3删除设备
	        public static final String B_DELDEV_REQ = "DelDevReq";   
	        public static final String B_DELDEV_RESP = "DelDevResp";   
	        public static final String I_DELDEV = "Key_DelDev";
	        //获取授权
	        public static final String B_GetAUTHOR_REQ = Project + "GetAuthorReq";   
	        public static final String B_GetAUTHOR_RESP = Project + "GetAuthorResp";   
	        /**
	         * Unlike the Project-based request and response just above, this key is a plain
	         * literal and does not depend on Project.
	         */
	        public static final String I_GetAUTHOR = "Key_GetAuthor";
	     //刷新界面广播标识
	        public static final String I_NOREADREFRESH = "Key_NOREADREFRESH";
	        public static final String B_NOREADREFRESH_REQ = "NoreadRefresh_Req";   
	        
	        //广播显示界面信息
	        public static final String B_PicNumberUpdate_REQ="PicNumberUpdate_Req";
	        //广播更新curentView的界面
	        public static final String B_NEWREFRESH_REQ = "NewRefresh_Req";   
	        
	        //广播更新移动视频界面的总数量
	        public static final String B_VideoNumberUpdate_REQ="VideoNumberUpdate_Req";
	        
	       //设备端根据手机端状态控制发送监控帧的数量
	        public static final String B_VideoFWD_REQ = "VideoFWD_Req"; 
			public static final String B_VideoFWD_RESP = "VideoFWD_Resp";
			public static final String I_VideoFWD = "Key_VideoFWD";
			   
	        //视频请求计费监控
	        public static final String B_VideoDiscount_REQ = "VideoDiscount_Req"; 
			public static final String B_VideoDiscount_RESP = "VideoDiscount_Resp";
			public static final String I_VideoDiscount = "Key_VideoDiscount";
	    
		    //视频超时验证
			public static final String B_VideoTimout_REQ = "VideoTimout_Req"; 
			public static final String B_VideoTimout_RESP = "VideoTimout_Resp";
			public static final String I_VideoTimout = "Key_VideoTimout";
			
			// 视频计费展示界面 
			public static final String B_VideoLockShow_REQ = "Videolockshow_Req";
			
			//发送查看监控视频的提示语句
			public static final String B_sendVideoContrlInfoText_REQ = "sendVideoContrlInfoText"; 
			public static final String VideoContrlInfoText = "VideoContrlInfoText"; 
			//发送截屏查看提示语句
			public static final String B_sendVideoscreenshot_REQ = "sendVideoscreenshotText"; 
			public static final String VideoscreenshotText = "VideoscreenshotText"; 
			

	   //更新查看界面的数量
	   public static final String B_LASTNEXTDEV_REQ = "LastNextDev_Req";   
	   public static final String B_LASTNEXTDEV_RESP = "LastNextDev_Resp";   
	   public static final String I_LASTNEXTDEV  = "Key_LastNextDev";
	   
	   // 猜你喜欢  请求设备状态
	   public static final String B_LOVEDEVSTATE_REQ = "LoveDevStateReq";
	   public static final String B_LOVEDEVSTATE_RESP = "LoveDevStateResp";
	   public static final String I_LOVEDEVSTATE = "Key_LoveDevState";
	   // 猜你喜欢 修改设备的播放窗口模式
	   public static final String B_NOTFYDEVPLAYMODE_REQ = "NotfyDevPlayModeReq";
	   public static final String B_NOTFYDEVPLAYMODE_RESP = "NotfyDevPlayModeResp";
	   /**
	    * This key's value starts with "I_" rather than "Key_", so it does not follow the key
	    * pattern; the same holds for I_CREATDEVCMDCHNEL and I_ACKCHNNEL.
	    */
	   public static final String I_NOTFYDEVPLAYMODE  = "I_NotfyDevPlayMode";
	   // 猜你喜欢 设备列表发送给服务器
	   public static final String B_SENDLOVELIST_REQ = "SendLoveDevListReq";
	   public static final String B_SENDLOVELIST_RESP = "SendLoveDevListResp";
	   public static final String I_SENDlOVELIST = "Key_SendLoveDevList";
	   //播放设备
	   public static final String B_YFStartFrowardVideo_REQ = "MBeyesYFStartFrowardVideoReq";
	   /**
	    * These video-link values have "MBeyes" typed into the literal instead of concatenated from
	    * Project, so they stay compile-time constants and do not follow a reassignment of Project.
	    */
	   public static final String B_StartLinkVideo_REQ = "MBeyesStartLinkVideoReq";
	   public static final String I_StartLinkVideo = "Key_MBeyesStartLinkVideo";
	   public static final String B_YFReStartVideoPlay_REQ = "MBeyesYFReStartVideoPlayReq";
	   public static final String B_YFReStartVideoPlay_RESP = "MBeyesYFReStartVideoPlayResp";
	   public static final String I_YFReStartVideoPlay = "Key_MBeyesYFReStartVideoPlay";
	   public static final String B_StartLinkVideo_RESP = "MBeyesStartLinkVideoResp";
	   public static final String I_YFStartFrowardVideo = "Key_MBeyesYFStartFrowardVideo";
	   public static final String B_YFStopLinkVideo_REQ = "MBeyesStopLinkVideoReq";
	   public static final String I_StopLinkVideo = "Key_MBeyesStopLinkVideo";
	   public static final String B_StopLinkVideo_RESP = "MBeyesStopLinkVideoResp";
	   
	   //设备端视频流通畅之后再发启动发送帧命令
	   public static final String B_VideoCome_REQ="VideoComeReq";
	   public static final String I_VideoCome = "Key_VideoCome";
	   public static final String B_VideoCome_RESP = "VideoComeResp";
	   
	   //读取设备报警信息列表
	   public static final String I_GETALARMLIST = "Key_GetAlarmList";
	   
	   //启动报警服务器
	   public static final String B_STARTALERSVR_REQ = "StartAlertSver";
	   public static final String B_STARTALERSVR_RESP="StartAlertSverResp";
	   public static final String I_STARTALERSVR="Key_StartAlertSver";
	   
	   	//视频播放界面
		public static final String B_STOPDEVVIDEO_REQ = "StopVideoReq";
		
		//转码手机端转发到设备
		public static final String B_PTZ_REQ = "PTZ_Req";
		public static final String B_PTZ_RESP = "PTZ_Resp";
		public static final String I_PTZ = "Key_PTZ";
		
		
		/*
		 *绑定用户的登陆信息,绑定用户与设备,
		 */
		
		 public static final String B_BindAccount_REQ = "BindAccount_Req";   
		 public static final String B_BindAccount_RESP = "BindAccount_Resp";   
		 public static final String I_BindAccount = "Key_BindAccount";
		 
		 
		 /*
		 * 初始化
		 * 3-1对sip地址信息更新
		 * 
		 */
			//向认证服务器发送登录
		        public static final String B_STARTSIPSVR_REQ = "StartSipSvrReq";  
		        //认证服务器登录成功回应
		        public static final String B_SIPXML_RESP = "SipXmlResp";     
		        //告诉自己内部状态     
		        public static final String I_SIPXMLRESP = "Key_SipXmlResp";
		        //预留，初始化预留处理句柄
		        public static final String B_STARTSIPHAND_REQ = "StartSipHandlerReq"; 
		        
		/*
		 * 3-4
		 * 获取上下线通知
		 */
		   public static final String B_DevOnlineOffLine_REQ = "DevOnlineOffLine_Req";
		   public static final String B_DevOnlineOffLine_RESP = "DevOnlineOffLine_Resp";
		   public static final String I_DevOnlineOffLine = "Key_DevOnlineOffLine";
		        
		 /*
		 * 3-5 
		 *设备状态推送信息
		 */
		   public static final String B_DevStatePush_REQ = "DevStatePush_Req";
		   public static final String B_DevStatePush_RESP = "DevStatePush_Resp";
		   /**
		    * Push, query and the alarm groups below all use plain literals, so their values are
		    * fixed at build time.
		    */
		   public static final String I_DevStatePush = "Key_DevStatePush";
		   
		/*
		 * 3-7 
		 *设备状态查询 
		 *
		 */
		   public static final String B_DevStateQuery_REQ = "DevStateQuery_Req";
		   public static final String B_DevStateQuery_RESP = "DevStateQuery_Resp";
		   public static final String I_DevStateQuery = "Key_DevStateQuery";
		   
		   /*
            * 4-2
            *修改报警设防设备推送设置
            */
		   public static final String B_SetAlarm_REQ = "SetAlarm_Req";
		   public static final String B_SetAlarm_RESP = "SetAlarm_Resp";
		   public static final String I_SetAlarm = "Key_SetAlarm";
		   
		   
		   /*
            * 4-3
            *获取所有设备的位置信息 
            */
		   public static final String B_InstallLoction_REQ = "InstallLoction_Req";
		   public static final String B_InstallLoction_RESP = "InstallLoction_Resp";
		   public static final String I_InstallLoction = "Key_InstallLoction";
		   
		   
		   /*
            * 4-4
            *获取即时推送信息,联动
            */
		   public static final String B_ALARMPUSH_REQ = "MBeyesAlarmPush_Req";
		   public static final String B_ALARMPUSH_RESP = "MBeyesAlarmPush_Resp";
		   public static final String I_ALARMPUSH = "Key_MBeyesAlarmPush";
		   
		   
		   /*
            * 4-5
            *全部设防通知
            *全部撤防通知
            *局部设防通知
            *局部撤防通知
            */
		   public static final String B_SETARESTATE_REQ = "SetAreState_Req";
		   public static final String B_SETARESTATE_RESP = "SetAreState_Resp";
		   public static final String I_SETARESTATE = "Key_SetAreState";
		   
		   /**
		    * 设置所有报警推送信息开关
		    */
		   public static final String B_SetAllAlarmPush_REQ = Project+"SetAllAlarmPush_Req"; 
		   /**
		    * Built from Project, this key's value is "MBeyesKey_SetAllAlarmPush", which starts
		    * with the project text instead of "Key_"; the request and response follow the same
		    * rule.
		    */
		   public static final String I_SetAllAlarmPush = Project+"Key_SetAllAlarmPush"; 
		   public static final String B_SetAllAlarmPush_RESP = Project+"SetAllAlarmPush_Resp"; 
		   /**
		    *设置所选设备的推送开关
		    */
		   public static final String I_SetSingleAlarmPush = "Key_I_SetSingleAlarmPush"; 
		   /**
		    * The key here is a plain literal, while the request and response use Project, so only
		    * those two are computed at class initialization.
		    */
		   public static final String B_SetSingleAlarmPush_REQ = Project+"SetSingleAlarmPush_Req"; 
		   public static final String B_SetSingleAlarmPush_RESP = Project+"SetSingleAlarmPush_Resp";
		   
		   /**
		    *从sdk请求获得所选报警图片的数据
		    */
		   public static final String I_AlarmPicDownLoad = "Key_AlarmPicDownLoad"; 
		   public static final String B_AlarmPicDownLoad_REQ = Project+"AlarmPicDownLoad_Req"; 
		   public static final String B_AlarmPicDownLoad_RESP = Project+"AlarmPicDownLoad_Resp";

		   /*
           * 4-3
           *获取所有图片及相关url
           */
		   public static final String B_GETADSINFO_REQ = Project + "GetAdsInfo";
		   /**
		    * The request is Project-prefixed ("MBeyesGetAdsInfo") but the two response strings
		    * below are plain literals, so each must be matched by its exact text rather than by a
		    * shared prefix.
		    */
		   public static final String B_GETADSINFO_RESP = "GetAdsInfoResp";
		   public static final String B_HAVEGETADSINFO_RESP = "HaveGetAdsInfoResp";
		   public static final String I_GETADSINFO = "Key_GetAdsInfo";
		   /*
           * 5-1
           *通知服务器设备连接上
           */
		   public static final String I_CONNECTDEV = "Key_CONNECTDEV";
		   public static final String B_CONNECTDEV_REQ = "ConectDevReq";
		   public static final String B_CONNECTDEV_RESP = "ConectDevResp";
		   /**
		    * B_CONNECTDEVOK_SIG and B_INITJRTP_SIG hold the same text "NotifyInitJrtp", so
		    * equals() between them is true and no receiver can tell them apart by value.
		    */
		   public static final String B_CONNECTDEVOK_SIG = "NotifyInitJrtp";       //通知连接上及保持在线
		   public static final String B_INITJRTP_SIG = "NotifyInitJrtp";      //初始化视频语音端口
		   public static final String B_PLAYDEVVIDEO_REQ = "PlayDevReq";            //开始接收当前音视频信息
		   public static final String B_DEVKEEPLIVE_SIG = "DevKeepLive";                   //开启keeplive设备
		   public static final String I_DEVKEEPLIVE = "Key_DevKeepLive";
		   public static final String B_SENDLOVELISTADDRESS_REQ = "GetReportListAddress";                   //上报给服务器地址
		   public static final String I_SENDlOVELISTADDRESS = "Key_listAddress";
		   public static final String B_STOPPREC_SIG = "NotifyStopRec";             //通知设备终端停止音视频
		   public static final String B_SETALARMPUSH_REQ = "SetAlarmPush_Req";
		   /**
		    * Differs in text from B_SetAllAlarmPush_REQ ("MBeyesSetAllAlarmPush_Req"), so the two
		    * alarm-push requests are separate messages despite their similar names.
		    */
		   public static final String B_SETALARMPUSH_RESP = "SetAlarmPush_Resp";

		 /*
          * 
          *播放模式及视频信息更新
          */
		public static final String B_UPDATEPLAYMODE_SIG = "UpdatePlayMode";
		public static final String I_UPDATEPLAYMODE_SIG = "Key_UpdatePlayMode";
		
		/**
		 * The play-mode and video-info updates each have a one-way name and a key but no response
		 * string.
		 */
		public static final String B_UPDATEVIDEOINFO_SIG = "UpdateVideoInfo";
		public static final String I_UPDATEVIDEOINFO = "Key_UpdateVideoInfo";
		
		/**
		 * These three notices have neither a response nor a key constant, only the single string.
		 */
		public static final String B_DEVOFF_SIG = "NotifyDevOffSig";             //设备下线通知
		public static final String B_STARTRTPREC_SIG = "NotifyStartRTP";             //开始接收RTP
		public static final String B_ADSERROR_INFO = "adserrorInfoResp";             //广告信息错误
		
		/*
		 * 声明有关设备的语音部分
		 */
		public static final String B_GETDEVPORTINFO_REQ = "GetDevPortInfoReq";
		/**
		 * Shares its value with B_CREATDEVCMDCHNEL_RESP and B_LOGINCMDFWDSVR_RESP, so a match on
		 * any of the three accepts the same message.
		 */
		public static final String B_GETDEVPORTINFO_RESP = "LoginCommandFWDSvrResp";
		public static final String I_GETDEVPORTINFO = "Key_GetDevPortInfo";
		
		public static final String I_YFStartFrowardSign = "Key_MBeyesYFStartFrowardSign";
		/**
		 * The forwarding-sign and debug-sign groups each keep the key, request and response
		 * triple, with "MBeyes" written literally into every value.
		 */
		public static final String B_YFStartFrowardSign_REQ = "MBeyesYFStartFrowardSignReq";
		public static final String B_YFStartFrowardSign_RESP = "MBeyesYFStartFrowardSignResp";
		public static final String I_YFStartDebugSign = "Key_MBeyesYFStartDebugSign";
		public static final String B_YFStartDebugSign_REQ = "MBeyesYFStartDebugSignReq";
		public static final String B_YFStartDebugSign_RESP = "MBeyesYFStartDebugSignResp";
		
		
		/**
		 * The video, sign and P2P video reconnect groups differ only in the middle word of their
		 * values, so matching must use the full string.
		 */
		public static final String B_YFReconnectVideoSvr_REQ = "MBeyesYFReconnectVideoSvrReq";
		public static final String B_YFReconnectVideoSvr_RESP = "MBeyesYFReconnectVideoSvrResp";
		public static final String I_YFReconnectVideoSvr = "Key_MBeyesYFReconnectVideoSvr";
		public static final String B_YFReconnectSignSvr_REQ = "MBeyesYFReconnectSignSvrReq";
		public static final String B_YFReconnectSignSvr_RESP = "MBeyesYFReconnectSignSvrResp";
		public static final String I_YFReconnectSignSvr = "Key_MBeyesYFReconnectSignSvr";
		public static final String B_YFReconnectP2PVideoSvr_REQ = "MBeyesYFReconnectP2PVideoSvrReq";
		public static final String B_YFReconnectP2PVideoSvr_RESP = "MBeyesYFReconnectP2PVideoSvrResp";
		public static final String I_YFReconnectP2PVideoSvr = "Key_MBeyesYFReconnectP2PVideoSvr";
		
		public static final String B_YFStartLinkSign_REQ = "MBeyesStartLinkSignReq";
		public static final String I_StartLinkSign = "Key_MBeyesStartLinkSign";
		public static final String B_StartLinkSign_RESP = "MBeyesStartLinkSignResp";
		public static final String B_YFStopLinkSign_REQ = "MBeyesStopLinkSignReq";
		public static final String I_StopLinkSign = "Key_MBeyesStopLinkSign";
		public static final String B_StopLinkSign_RESP = "MBeyesStopLinkSignResp";
		public static final String I_SetAllAlarmPushOFF = "Key_MBeyesSetAllAlarmPushOff";
		/**
		 * These off-switch values spell "MBeyes" literally, the same prefix Project yields by
		 * default, yet unlike B_SetAllAlarmPush_REQ they are compile-time constants and ignore any
		 * later change to Project.
		 */
		public static final String B_SetAllAlarmPushOFF_REQ = "MBeyesSetAllAlarmPushOff_Req";
		public static final String B_SetAllAlarmPushOFF_RESP = "MBeyesSetAllAlarmPushOff_Resp";
		
		public static final String I_LOGINSTATE = "Key_MBeyesNotifyDevOFF";
		/*
		 * 设备软件升级的声明
		 */
		
		public static final String I_GETRATE = "Key_GetRate";
		public static final String B_GETRATE_REQ = "GetRate_Req";
		/**
		 * The rate, start-update and close-update groups use no project prefix in any value.
		 */
		public static final String B_GETRATE_RESP = "GetRate_Resp";
		
		public static final String I_StartUpdate = "Key_StartUpdate";
		public static final String B_StartUpdate_REQ = "StartUpdateReq";
		public static final String B_StartUpdate_RESP = "StartUpdateResp";
		
		public static final String I_CloseUpdate = "Key_CloseUpdate";
		public static final String B_CloseUpdate_REQ = "CloseUpdateReq";
		/**
		 * This response reuses the text "GetAuthorResp" without the Project prefix, so it does not
		 * equal B_GetAUTHOR_RESP, whose value is "MBeyesGetAuthorResp".
		 */
		public static final String B_CloseUpdate_RESP = "GetAuthorResp";
		
		public static final String B_GETCMDSVR_REQ = "GetCommandSverReq";
		public static final String B_GETCMDSVR_RESP = "GetCommandSverResp";
		public static final String I_GETCMDSVR = "Key_GetCommandSver";
		
		/**
		 * The create-channel and forwarder-login requests hold equal text, as do their responses;
		 * only the key constants differ between the two groups.
		 */
		public static final String B_CREATDEVCMDCHNEL_REQ = "LoginCommandFWDSvrReq";
		public static final String B_CREATDEVCMDCHNEL_RESP = "LoginCommandFWDSvrResp";
		public static final String I_CREATDEVCMDCHNEL = "I_LoginCommandFWDSvr";
		
		public static final String B_LOGINCMDFWDSVR_REQ = "LoginCommandFWDSvrReq";
		public static final String B_LOGINCMDFWDSVR_RESP = "LoginCommandFWDSvrResp";
		public static final String I_LOGINCMDFWDSVR = "Key_LoginCommandFWDSvr";
		
		public static final String B_ACKCHNNEL_REQ = "AckChnnel_Req";
		public static final String B_ACKCHNNEL_RESP = "AckChnnel_Resp";
		/**
		 * This key starts with "I_" rather than "Key_", like I_CREATDEVCMDCHNEL above.
		 */
		public static final String I_ACKCHNNEL = "I_AckChnnel";
		
		public static final String B_LOGINSTATE_REQ = "MBeyesLoginStateReq";
		/**
		 * The login-state pair has request and response strings only; I_LOGINSTATE above is the
		 * key with the related "MBeyes" text.
		 */
		public static final String B_LOGINSTATE_RESP = "MBeyesLoginStateResp";
		
		public static final String B_YFStartFrowardVideo_RESP = "MBeyesYFStartFrowardVideoResp";

		/**
		 * The NAT and network-info groups declare request, key and response in that order; only
		 * the values matter to matching, not declaration order.
		 */
		public static final String B_GETNAT_REQ="GetNatReq";
		public static final String I_GETNAT="Key_GetNat";
		public static final String B_GETNAT_RESP="GetNatResp";
		
		public static final String B_GETDEVNETWORKINFO_REQ="GetDevNetWorkInfoReq";
		public static final String I_GETDEVNETWORKINFO="Key_GetDevNetWorkInfo";
		public static final String B_GETDEVNETWORKINFO_RESP="GetDevNetWorkInfoResp";
		
		public static final String B_HDSDCHANGE_REQ = "HDSDChange_Req";
		public static final String B_HDSDCHANGE_RESP = "HDSDChange_Resp";
		public static final String I_HDSDCHANGE = "Key_HDSDChange";
		/**
		 * 停止视频
		 */
		public static final String I_STOPVIDEO = "Key_StopVideo";
		
		//上报ID
		public static final String B_REPORTID_REQ = "GetReportIDReq";
		/**
		 * The report-ID pair has no key constant in this class.
		 */
		public static final String B_REPORTID_RESP = "GetReportIDResp";
		
		//更新位置
		public static final String B_UPDATELOCATION_REQ = "UpdateLocationReq";
		public static final String B_UPDATELOCATION_RESP = "UpdateLocationResp";
		/**
		 * Location and password updates each follow the request, response and key triple with
		 * plain literals.
		 */
		public static final String I_UPDATELOCATION = "Key_UpdateLocation";
		
		//修改密码
		public static final String B_UPDATEPASSWD_REQ = "UpdatePasswordReq";
		public static final String B_UPDATEPASSWD_RESP = "UpdatePasswordResp";
		public static final String I_UPDATEPASSWORD = "Key_UpdatePassword";
		
		/**
		 * Creates an object on the first call and hands back that same object on each later call.
		 * Since every member is static, fields read through it are the same values read through
		 * the class name. The implicit public constructor still lets other code build further
		 * objects, which share the same statics.
		 */
		public static BroadcastType getInstance() {
			// The null test defers creation to the first call; after that the stored object is
			// reused rather than replaced.
			if (instance == null) {
				instance = new BroadcastType();
			}
			return instance;
		}
}
