/*
 * Holds the German user-interface texts as one table, built once when the static initializer runs
 * the constructor and fills the table through the inherited put calls. Entries come in two shapes.
 * Two-argument calls pair an English phrase, used as the key, with its German text. Three-argument
 * calls pair a symbolic key, such as a name ending in Text, with an English and a German text.
 * Callers reach the table through translate, which forwards to the inherited lookup on the shared
 * instance, or through the package-private instance accessor.
 */
package com.prisatix.android;

public class GermanStrings extends StringTable {

	/**
	 * Shared table, assigned once during class initialization and never reassigned here, so
	 * translate sees a filled table on first use.
	 */
	private static GermanStrings instance;
	
	static {
		instance = new GermanStrings();
	}
	
	/**
	 * Protected rather than private, so subclasses can extend the table, though this class only
	 * creates the one instance above. Every entry is added here, so a new text needs a put call in
	 * this constructor to be found.
	 */
	protected GermanStrings() {
		put("OK", "OK");
		// Keys that differ only in letter case, such as the title-case and sentence-case forms
		// here, each get their own entry with the same German text. A new phrase needs one put for
		// each casing a caller passes.
		put("About This Software", "Über diese Software");
		put("About this software", "Über diese Software");
		put("About The Contents", "Über die Inhalte");
		put("About the contents", "Über die Inhalte");
		put("App not licensed", "App nicht lizensiert");
		put("Back", "Zurück");
		put("Background Color", "Hintergrundfarbe");
		put("Background color", "Hintergrundfarbe");
		put("Blue", "Blau");
		put("Brightness", "Helligkeit");
		put("Buy this app", "Diese App kaufen");
		put("Cancel", "Abbrechen");
		// TextToSpeech stays as a name in the German texts too; only the surrounding words are
		// translated.
		put("Could not initialize TextToSpeech.", "Konnte TextToSpeech nicht initialisieren.");
		put("Could not install TextToSpeech data.", "Konnte TextToSpeech-Daten nicht installieren.");
		put("Could not check TextToSpeech data.", "Konnte TextToSpeech-Daten nicht überprüfen.");
		put("Please try to install TextToSpeech data manually.", "Bitte versuchen sie, die TextToSpeech-Daten manuell zu installieren.");
		put("Daylight", "Tageslicht");
		put("daylight", "Tageslicht");
		put("ERROR", "FEHLER");
		put("Error", "Fehler");
		put("Exit", "Beenden");
		put("Green", "Grün");
		put("Install FREE edition", "FREE Edition installieren");
		put("License Agreement", "Lizenzvereinbarung");
		put("License agreement", "Lizenzvereinbarung");
		put("Loading Data", "Lade Daten");
		put("Loading data", "Lade Daten");
		put("Loading Image", "Lade Bild");
		put("Loading image", "Lade Bild");
		put("Loading Index", "Lade Index");
		put("Loading index", "Lade Index");
		put("Loading Text", "Lade Text");
		put("Loading text", "Lade Text");
		put("Navigation", "Navigation");
		put("Maybe later", "Vielleicht später");
		put("Never", "Nie");
		put("Nighttime", "Nacht");
		put("nighttime", "Nacht");
		put("No", "Nein");
		put("No Internet Access", "Kein Internetzugang");
		// The No Ads and Remove Ads (Upgrade) keys map to different German wordings, Werbefrei and
		// Werbung aus, although both label the upgrade.
		put("No Ads (Upgrade)", "Werbefrei (Upgrade)");
		put("No ads (upgrade)", "Werbefrei (Upgrade)");
		put("No, not this time", "Nein, diesmal nicht");
		put("No, don't ask again", "Nein, nicht mehr nachfragen");
		put("No, I have already rated it", "Nein, ich habe sie schon bewertet");
		put("Options", "Optionen");
		put("Red", "Rot");
		put("Remove Ads", "Werbung entfernen");
		put("Remove ads", "Werbung entfernen");
		put("Remove Ads (Upgrade)", "Werbung aus (Upgrade)");
		put("Remove ads (upgrade)", "Werbung aus (Upgrade)");
		put("Reset All Settings", "Alle Einstellungen zurücksetzen");
		put("Reset all Settings", "Alle Einstellungen zurücksetzen");
		put("Reset all settings", "Alle Einstellungen zurücksetzen");
		put("Settings", "Einstellungen");
		put("Text Color", "Textfarbe");
		put("Text color", "Textfarbe");
		put("Text Padding", "Text-Randabstand");
		put("Text padding", "Text-Randabstand");
		put("Text Size Factor", "Textgrößen-Faktor");
		put("Text size factor", "Textgrößen-Faktor");
		put("Thank you for using this app", "Danke für die Nutzung dieser App");
		put("Upgrade", "Upgrade");
		put("Voice Output", "Sprachausgabe");
		put("Voice output", "Sprachausgabe");
		put("Voice Output Available", "Sprachausgabe verfügbar");
		put("Voice output available", "Sprachausgabe verfügbar");
		put("voice output available", "Sprachausgabe verfügbar");
		put("Yes", "Ja");
		put("Yes, I rate it now", "Ja, ich bewerte sie jetzt");

		// Three-argument form from here on: the symbolic key first, then the English text, then
		// the German text. Long texts are split into concatenated literals, so each piece must
		// keep its trailing space where a sentence continues, and the \n\n pairs inside them
		// separate paragraphs.
		put(
			"AppNotLicensedText",
			"Either the Android Market reports no valid license for this app " +
			"or there is no internet access available which makes requesting " +
			"the license state impossible.\n\nPlease run this app at least once " +
			"with working internet connection in order to allow requesting and " +
			"saving the license state.",
			"Entweder hat Android Market gemeldet, dass diese App nicht " +
			"lizensiert ist oder es besteht kein Internetzugang, was die " +
			"Abfrage der Lizenz unmöglich macht.\n\nBitte starten sie die " +
			"App zumindest einmal mit aufrechter Internetverbindung, damit " +
			"der Lizenzstatus abgefragt und gespeichert werden kann."
		);

		put(
			"NoInternetAccessText",
			"Currently there is no internet access available but it's necessary " +
			"for this FREE version.\n\nPlease make internet access available or " +
			"upgrade to the PRO version in order to get rid of this message.",
			"Derzeit ist kein Internetzugang verfügbar aber für diese FREE " +
			"version erforderlich.\n\nBitte stellen sie den Internetzugang her oder " +
			"upgraden sie auf die PRO Version um diese Nachricht loszuwerden."
		);

		// The bullet separates the two parts of the label. Play and Stop keep the same text in
		// both languages.
		put("UpgradeButtonText", "Remove Ads • Upgrade to PRO", "Werbung aus • Upgrade auf PRO");
		put("PlayButtonText", ">  Play", ">  Play");
		put("StopButtonText", "|| Stop", "|| Stop");

		// Both texts mix HTML bold tags with \n line breaks. The German text names the menu
		// entries Menü, Vorlesen starten and Vorlesen beenden in place of the English ones.
		put("VoiceOutputInfoText",
			"<b>Start voice output:</b>\n\nClick [Menu]-›[Start Reading Aloud] while a text file is " +
			"opened. The reading starts at the beginning of the text or the current position you " +
			"possibly scrolled to.\n\n<b>Stop voice output:</b>\n\nClick [Menu]-›[Stop Reading Aloud]." +
			"\n\n<b>Restart voice output at the current position:</b>\n\nClick [Menu]-›[Start Reading " +
			"Aloud] again, no matter whether the voice output is currently running.",
			"<b>Sprachausgabe starten:</b>\n\nKlicken sie [Menü]-›[Vorlesen starten] während eine " +
			"Textdatei geöffnet ist. Die Sprachausgabe startet am Beginn des Textes oder an der " +
			"aktuellen Position an die sie eventuell gescrollt haben.\n\n<b>Sprachausgabe beenden:" +
			"</b>\n\nKlicken sie [Menü]-›[Vorlesen beenden].\n\n<b>Sprachausgabe an der aktuellen " +
			"Position neu starten:</b>\n\nKlicken sie [Menü]-›[Vorlesen starten] nochmals, egal ob " +
			"die Sprachausgabe gerade läuft oder nicht."
		);

		put(
			"VoiceOutputSettingErrorText",
			"The usage of voice output can't be changed after creation of " +
			"the Activity",
			"Die Verwendung von Sprachausgabe kann nicht nach Erzeugung der " +
			"Activity geändert werden"
		);

		put(
			"SettingsSlidersDescriptionText",
			"Draw the sliders to change the global text size factor and padding.",
			"Bewegen sie den Schieberegler um den globalen Textgrößen-Faktor und Text-Randabstand zu ändern."
		);

		put("LanguageNotSupportedText", "This language is not supported.", "Diese Sprache wird nicht unterstützt.");
		put(
			"LanguageDataMissingText",
			"Missing language data. Please install 'SpeechSynthesis' data for this language.",
			"Fehlende Sprachdaten. Bitte installieren sie 'SpeechSynthesis' Daten für diese Sprache."
		);

		put("TextToSpeechInstallationDialogTitle", "TextToSpeech Installation", "TextToSpeech Installation");

		put(
			"TextToSpeechInstallationDialogText",
			"This app is capable of voice output but there is no voice output " +
			"system available on this device.\n\nShall I try to install TextToSpeech?",
			"Diese App verfügt über Sprachausgabe aber es ist kein " +
			"Sprachausgabesystem auf diesem Gerät verfügbar.\n\nSoll versucht werden " +
			"TextToSpeech zu installieren?"
		);

		put("FullScreenModeDialogTitle", "Full-Screen Mode", "Full-Screen Modus");
		
		put(
			"FullScreenModeDialogText",
			"Shall the app run in Full-screen mode?\n\nRecommended if the device " +
			"has a hardware back button.\n\nThis decision can be revised later in " +
			"[Menu]->[Settings] and takes effect at the next opening of a window.",
			"Soll die App im Full-Screen Modus laufen?\n\nEmpfohlen, wenn das Gerät " +
			"einen Hardware-Zurück-Button hat.\n\nDiese Entscheidung kann später in " +
			"[Menü]->[Einstellungen] revidiert werden und wird mit dem nächsten Öffnen " +
			"eines Fensters wirksam."
		);

		// Both languages carry the token PROGRAM_RUNS where the text reads a run count, so keep it
		// verbatim in each. The German wording follows it with a period to form an ordinal.
		put(
			"PleaseRateThisAppText",
			"You've been using this app PROGRAM_RUNS times by now. Do you like it? " +
			"\n\nIf so, please support it and give it a good rating in the Android Market." +
			"\n\nThank you",
			"Sie benutzen diese App nun das PROGRAM_RUNS. mal. Gefällt sie ihnen? " +
			"\n\nWenn ja, unterstützen sie die App bitte mit einer guten Bewertung im " +
			"Android Market.\n\nDanke"
		);

        // The licence agreement in both languages as one entry. The English and German versions
        // are worded separately rather than translated word for word, so edit them together.
        put(
			"EulaText",
			"NOTIFICATION: PERMISSION TO USE THIS SOFTWARE (“SOFTWARE”) IS CONDITIONAL " +
			"UPON YOU AS THE CUSTOMER AND LICENSEE (“YOU”), AGREEING TO THE TERMS SET " +
			"OUT BELOW (“THIS AGREEMENT”).\n\n(1) License\n\n(1.1) Bluefield Apps grants " +
			"to you a non-exclusive, non-transferable, revocable license to install and " +
			"execute the Software and to use the Software strictly in accordance with " +
			"the provisions of this Agreement.\n\n(1.2) Your license to use the Software " +
			"as granted herein only permits you to use the version of the Software which " +
			"you have installed or purchased from Bluefield Apps. It does not permit you to " +
			"use any other version of the Software. The use of any other version of the " +
			"Software will be governed by a separate agreement between you and Bluefield Apps. " +
			"However, if you enter into a separate agreement with Bluefield Apps for Bluefield Apps " +
			"to supply any updates of the Software to you, then, unless specified by " +
			"Bluefield Apps to the contrary at the time you receive, install or execute those " +
			"updates (which may, without limitation, include Bluefield Apps requiring you to " +
			"agree to a new end user licence agreement before making use of those updates), " +
			"then this Agreement will also govern the use of those updates.\n\n(2) Disclaimer" +
			"\n\n(2.1) Disclaimer of Warranty\n\nTHERE IS NO WARRANTY FOR THE PROGRAM, TO THE " +
			"EXTENT PERMITTED BY APPLICABLE LAW. EXCEPT WHEN OTHERWISE STATED IN WRITING THE " +
			"COPYRIGHT HOLDER PROVIDES THE PROGRAM \"AS IS\" WITHOUT WARRANTY OF ANY KIND, " +
			"EITHER EXPRESSED OR IMPLIED, INCLUDING, BUT NOT LIMITED TO, THE IMPLIED WARRANTIES " +
			"OF MERCHANTABILITY AND FITNESS FOR A PARTICULAR PURPOSE. THE ENTIRE RISK AS TO THE " +
			"QUALITY AND PERFORMANCE OF THE PROGRAM IS WITH YOU. SHOULD THE PROGRAM PROVE " +
			"DEFECTIVE, YOU ASSUME THE COST OF ALL NECESSARY SERVICING, REPAIR OR CORRECTION." +
			"\n\n(2.2) Limitation of Liability\n\nIN NO EVENT UNLESS REQUIRED BY APPLICABLE LAW " +
			"OR AGREED TO IN WRITING WILL ANY COPYRIGHT HOLDER, OR ANY OTHER PARTY WHO MODIFIES " +
			"AND/OR CONVEYS THE PROGRAM AS PERMITTED ABOVE, BE LIABLE TO YOU FOR DAMAGES, " +
			"INCLUDING ANY GENERAL, SPECIAL, INCIDENTAL OR CONSEQUENTIAL DAMAGES ARISING OUT OF " +
			"THE USE OR INABILITY TO USE THE PROGRAM (INCLUDING BUT NOT LIMITED TO LOSS OF DATA " +
			"OR DATA BEING RENDERED INACCURATE OR LOSSES SUSTAINED BY YOU OR THIRD PARTIES OR A " +
			"FAILURE OF THE PROGRAM TO OPERATE WITH ANY OTHER PROGRAMS), EVEN IF SUCH HOLDER OR " +
			"OTHER PARTY HAS BEEN ADVISED OF THE POSSIBILITY OF SUCH DAMAGES.\n\n(2.3) " +
			"Interpretation of Sections (2.1) and (2.2)\n\nIf the disclaimer of warranty and " +
			"limitation of liability provided above cannot be given local legal effect according " +
			"to their terms, reviewing courts shall apply local law that most closely approximates " +
			"an absolute waiver of all civil liability in connection with the Program, unless a " +
			"warranty or assumption of liability accompanies a copy of the Program in return for " +
			"a fee.\n\n(2.4) Salvatorius clause\n\nIf any provision or provisions of this " +
			"Agreement shall be held to be invalid, illegal, unenforceable or in conflict with " +
			"the law of any jurisdiction, the validity, legality and enforceability of the " +
			"remaining provisions shall not in any way be affected or impaired thereby.",
			"Hinweis: Um diese Software („SOFTWARE“) benutzen zu dürfen, müssen Sie als " +
			"Kunde und Lizenznehmer („Sie“) den nachfolgenden Bestimmungen („dieser " +
			"Vertrag“) zustimmen.\n\n(1) Lizenz\n\n(1.1) Bluefield Apps erteilt Ihnen eine " +
			"einfache, nichtübertragbare Lizenz zum Installieren und Ausführen der Software " +
			"und zur Nutzung der Software ausschließlich in Übereinstimmung mit den " +
			"Bestimmungen dieses Vertrages.\n\n(1.2) Die Ihnen gewährte Lizenz zur Nutzung " +
			"der Software gemäß dieses Vertrages berechtigt Sie lediglich zur Nutzung der " +
			"Version der Software, die zusammen mit diesem Vertrag ausgeliefert wurde. Sie " +
			"berechtigt Sie nicht zur Nutzung einer anderen Version der Software. Die " +
			"Nutzung einer anderen Version der Software ist nur nach Abschluss eines " +
			"gesonderten Vertrags zwischen Ihnen und Bluefield Apps zulässig. Wenn Sie mit " +
			"Bluefield Apps einen gesonderten Vertrag über die Bereitstellung von Updates der " +
			"Software abschließen, dann gilt der vorliegende Vertrag auch für die Nutzung " +
			"dieser Updates, soweit die gesonderten Bestimmungen des Updates nicht " +
			"abweichend etwas anderes regeln.\n\n(2) Disclaimer\n\n(2.1) " +
			"Gewährleistungsausschluss\n\nEs besteht keinerlei Gewährleistung für das " +
			"Programm, soweit dies gesetzlich zulässig ist. Sofern nicht anderweitig " +
			"schriftlich bestätigt, stellt der Urheber das Programm so zur Verfügung, " +
			"„wie es ist“, ohne irgendeine Gewährleistung, weder ausdrücklich noch " +
			"implizit, einschließlich – aber nicht begrenzt auf – die implizite " +
			"Gewährleistung der Marktreife oder der Verwendbarkeit für einen bestimmten " +
			"Zweck. Das volle Risiko bezüglich Qualität und Leistungsfähigkeit des " +
			"Programms liegt bei Ihnen. Sollte sich das Programm als fehlerhaft " +
			"herausstellen, liegen die Kosten für notwendigen Service, Reparatur oder " +
			"Korrektur bei Ihnen.\n\n(2.2) Haftungsbegrenzung\n\nIn keinem Fall, außer "+
			"wenn durch geltendes Recht gefordert oder schriftlich zugesichert, ist der "+
			"Urheber Ihnen gegenüber für irgendwelche Schäden haftbar, einschließlich "+
			"jeglicher allgemeiner oder spezieller Schäden, Schäden durch Seiteneffekte "+
			"(Nebenwirkungen) oder Folgeschäden, die aus der Benutzung des Programms oder "+
			"der Unbenutzbarkeit des Programms folgen (einschließlich – aber nicht "+
			"beschränkt auf – Datenverluste, fehlerhafte Verarbeitung von Daten, Verluste, "+
			"die von Ihnen oder anderen getragen werden müssen, oder dem Unvermögen des "+
			"Programms, mit irgendeinem anderen Programm zusammenzuarbeiten), selbst wenn "+
			"ein Urheberrechtsinhaber oder Dritter über die Möglichkeit solcher Schäden "+
			"unterrichtet worden war.\n\n(2.3) Interpretation von §§ (2.1) und (2.2)\n\n"+
			"Sollten der o.a. Gewährleistungsausschluss und die o.a. Haftungsbegrenzung "+
			"aufgrund ihrer Bedingungen gemäß lokalem Recht unwirksam sein, sollen "+
			"Bewertungsgerichte dasjenige lokale Recht anwenden, das einer absoluten "+
			"Aufhebung jeglicher zivilen Haftung in Zusammenhang mit dem Programm am "+
			"nächsten kommt, es sei denn, dem Programm lag eine entgeltliche "+
			"Garantieerklärung oder Haftungsübernahme bei.\n\n(2.4) Salvatorische Klausel"+
			"\n\nSollten einzelne Bestimmungen dieses Vertrages unwirksam oder "+
			"undurchführbar sein oder nach Vertragsschluss unwirksam oder undurchführbar "+
			"werden, bleibt davon die Wirksamkeit des Vertrages im Übrigen unberührt. An "+
			"die Stelle der unwirksamen oder undurchführbaren Bestimmung soll diejenige "+
			"wirksame und durchführbare Regelung treten, deren Wirkungen der "+
			"wirtschaftlichen Zielsetzung am nächsten kommen, die die Vertragsparteien "+
			"mit der unwirksamen bzw. undurchführbaren Bestimmung verfolgt haben. Die "+
			"vorstehenden Bestimmungen gelten entsprechend für den Fall, dass sich der "+
			"Vertrag als lückenhaft erweist."
        );
	}

	/**
	 * Package-private access to the shared table for code in this package.
	 */
	static GermanStrings instance() {
		return instance;
	}

	/**
	 * Returns whatever the inherited lookup yields for keyName on the shared table. The result for
	 * a key not entered in the constructor depends on StringTable.
	 */
	public static String translate(String keyName) {
		return instance.lookup(keyName);
	}
}
