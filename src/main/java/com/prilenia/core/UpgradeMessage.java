/*
 * Supplies a fixed upgrade notice as a single HTML string.
 */
package com.prilenia.core;

public class UpgradeMessage {

	/**
	 * Builds the text by appending paragraphs in order, each ending in two <br> tags, so it reads
	 * correctly only where it is rendered as HTML. The <a> tags carry web, store, email and phone
	 * links.
	 */
	public static String buildUpgradeMessage(){

		// Starts empty and grows by concatenation; every call returns the same text, and nothing
		// is read from the device or settings.
		String newline = new String("");
		newline += "Our records indicate that you are one of just a few users who have yet to upgrade and are still using an outdated version of our software (UI6).<br><br>";
		newline += "Please upgrade your Lumenhaus Smart Home Controller to the current software (UI7) for the latest compatibility, functionality, and security features.<br><br>";
		newline += "You can upgrade quickly and easily by simply clicking the “upgrade” button displayed next to your controller when you visit <a href=\"https://home.lumenhaus.example\">https://home.lumenhaus.example</a>.<br><br>";
		newline += "Once your controller is running the current generation software, you can continue to use the LumenhausMobile™ Android app, and or, the LumenhausMobile™ Apple iOS application.<br><br>";
		newline += "In the event you’re unable to upgrade immediately, we’re offering the LumenhausMobile™ Legacy Edition UI6 as a short term convenience, until you can update your controller.<br><br>";
		newline += "<a href=\"https://play.google.com/store/apps/details?id=com.lumenhaus.ui6.android\">https://play.google.com/store/apps/details?id=com.lumenhaus.ui6.android</a><br><br>";
		newline += "Please be aware, this application will not be supported ongoing, and no further active development or updates will be made in the future.<br><br>";
		newline += "Again, please take a few minutes to upgrade your Lumenhaus Smart Home Controller to the current software (UI7) for the latest compatibility, functionality, and security features.<br><br>";
		newline += "As always, should you have any questions, comments, or concerns, our Customer Care Team is standing by to assist you with a quick and easy upgrade.<br><br>";
		// The signature lines end in single <br> breaks. The last three links are separated only
		// by trailing spaces, with no break after the final one.
		newline += "Regards, <br><br>";
		newline += "Customer Care Team<br>";
		newline += "Lumenhaus Systems, Inc. ▾ Smarter Home Control<br>";
		newline += "<a href=\"http://www.lumenhaus.example\">www.lumenhaus.example</a> ";
		newline += "<a href=\"mailto:support@lumenhaus.example\">support@lumenhaus.example</a> ";
		newline += "<a href=\"tel:+15550100199\">+1 (555) 010-0199</a>";

		return newline;
	}
}
