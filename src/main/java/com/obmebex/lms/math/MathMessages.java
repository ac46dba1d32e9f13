/*
 * Holds dialog and status texts in Chinese and English under fixed integer ids. The constructor
 * fills one MessageBundle per locale and registers it through addBundle, and getInstance lazily
 * creates one shared catalog.
 */
package com.obmebex.lms.math;

import com.obmebex.gdx.locale.MessageBundle;
import com.obmebex.gdx.locale.MessageCatalog;

import java.util.Locale;

public class MathMessages extends MessageCatalog {

	public final static int DIALOG_TITLE_ID = 1001;
	public final static int DIALOG_OK_ID = 1002;
	public final static int DIALOG_CANCEL_ID = 1003;
	
	public final static int NOT_PURCHASED_ID = 2001;
	public final static int NOT_DOWNLOADED_ID = 2002;

	private static MathMessages instance;

	/**
	 * The first call builds the catalog and later calls return the same object; the public
	 * constructor still builds a separate catalog when called directly.
	 */
	public static MathMessages getInstance() {
		if (instance == null) {
			instance = new MathMessages();
		}
		return instance;
	}

	/**
	 * Populate the messages for different locales with id
	 */
	public MathMessages() {

		// Chinese
		MessageBundle messages = new MessageBundle(Locale.CHINESE);
		// The bundle is registered before it is filled, so the put calls below complete the object
		// addBundle already holds.
		addBundle(Locale.CHINESE, messages);
		messages.put(DIALOG_TITLE_ID, "提示");
		messages.put(DIALOG_OK_ID, "好的");
		messages.put(DIALOG_CANCEL_ID, "取消");
		messages.put(NOT_PURCHASED_ID, "还未购买,请回到主界面购买");
		messages.put(NOT_DOWNLOADED_ID, "还未下载,请回到主界面下载");

		// English
		messages = new MessageBundle(Locale.ENGLISH);
		addBundle(Locale.ENGLISH, messages);
		messages.put(DIALOG_TITLE_ID, "Message");
		messages.put(DIALOG_OK_ID, "OK");
		messages.put(DIALOG_CANCEL_ID, "Cancel");
		messages.put(NOT_PURCHASED_ID, "Content not purchased, please purchase it first.");
		messages.put(NOT_DOWNLOADED_ID, "Content not downloaded, please download it first.");

	}
}
