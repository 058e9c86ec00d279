/*
 * Checks PdfLocalServiceUtil.createWatermark on two-page PDFs built in memory by pdf. The output
 * must be encrypted, must deny modification without the owner password and grant owner rights with
 * it, and must show the user line and the watermark text twice on each page. An encrypted input
 * must open only when one of the listed passwords is its user password. PortalExample.setUp runs
 * once first so that the plug-in's Spring context and bean locator exist for the -Util calls.
 */
package com.bosch.commons.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bosch.commons.example.PortalExample;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.text.PDFTextStripper;

import org.junit.BeforeClass;
import org.junit.Test;

public class PdfLocalServiceTest {

	@BeforeClass
	public static void setUp() {
		PortalExample.setUp();
	}

	@Test
	public void testWatermarkIsStampedOnEveryPageAndEncrypted() throws Exception {
		byte[] bytes = PdfLocalServiceUtil.createWatermark(
			new ByteArrayInputStream(pdf(null)), "jdoe", "owner", null,
			"Printed for", "SECRET", 2);

		PDDocument document = PDDocument.load(bytes);

		assertTrue(document.isEncrypted());
		// Loaded with no password, PDFBox grants only the user permissions, and these exclude
		// modifying.
		assertFalse(document.getCurrentAccessPermission().canModify());

		PDFTextStripper stripper = new PDFTextStripper();

		for (int page = 1; page <= 2; page++) {
			stripper.setStartPage(page);
			stripper.setEndPage(page);

			// Rotated text comes out in pieces: compare without white space

			String text = stripper.getText(document).replaceAll("\\s", "");

			assertTrue(text, text.contains("Printedforjdoe"));
			// Different first and last positions mean that SECRET occurs at least twice on the
			// page.
			assertTrue(text, text.indexOf("SECRET") != text.lastIndexOf("SECRET"));
		}

		document.close();

		// Opening with "owner" and getting owner permission shows that the owner password given to
		// createWatermark was set on the output.
		PDDocument owner = PDDocument.load(bytes, "owner");

		assertTrue(owner.getCurrentAccessPermission().isOwnerPermission());

		owner.close();
	}

	@Test
	public void testEncryptedInputOpensWithListedPassword() throws Exception {
		// A passing run with "wrong" listed before "right" shows that a failing password does not
		// stop a later one from opening the input.
		byte[] bytes = PdfLocalServiceUtil.createWatermark(
			new ByteArrayInputStream(pdf("right")), "jdoe", "owner",
			Arrays.asList("wrong", "right"), "Printed for", "SECRET", 1);

		PDDocument document = PDDocument.load(bytes);

		assertTrue(
			new PDFTextStripper().getText(
				document).replaceAll("\\s", "").contains("SECRET"));

		document.close();
	}

	/**
	 * With no correct password listed, PDFBox's InvalidPasswordException passes out of
	 * createWatermark.
	 */
	@Test(expected = InvalidPasswordException.class)
	public void testEncryptedInputWithoutItsPasswordFails() throws Exception {
		PdfLocalServiceUtil.createWatermark(
			new ByteArrayInputStream(pdf("right")), "jdoe", "owner",
			Arrays.asList("wrong"), "Printed for", "SECRET", 1);
	}

	/**
	 * Builds two blank pages; a non-null userPassword encrypts them with that user password, a
	 * separate owner password and the all-granting default permissions.
	 */
	private static byte[] pdf(String userPassword) throws Exception {
		PDDocument document = new PDDocument();

		document.addPage(new PDPage());
		document.addPage(new PDPage());

		if (userPassword != null) {
			document.protect(
				new StandardProtectionPolicy(
					"o", userPassword, new AccessPermission()));
		}

		ByteArrayOutputStream output = new ByteArrayOutputStream();

		// Protection set by protect is applied when saving, so save must follow protect.
		document.save(output);
		document.close();

		return output.toByteArray();
	}

}
