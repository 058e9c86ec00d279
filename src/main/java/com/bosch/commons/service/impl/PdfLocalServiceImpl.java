/*
 * Copies the uploaded PDF into memory and opens it with `load`, which tries no password first and
 * then each supplied password in turn. Each page then gets a grey footer line and several copies
 * of the middle text along the crop box's diagonal, drawn by `stamp`. The document is then
 * encrypted with a restricted permission set and saved to a byte array. `createWatermark` is the
 * only caller of `load` and `stamp` here, and it closes the document whether or not stamping and
 * saving succeed.
 */
package com.bosch.commons.service.impl;

import com.bosch.commons.service.PdfLocalService;
import com.liferay.portal.kernel.util.StreamUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.util.Matrix;

/**
 * Stamps a user's watermark on a PDF with PDFBox and encrypts the result.
 */
public class PdfLocalServiceImpl implements PdfLocalService {

	public String getBeanIdentifier() {
		return _beanIdentifier;
	}

	public void setBeanIdentifier(String beanIdentifier) {
		_beanIdentifier = beanIdentifier;
	}

	public byte[] createWatermark(
			InputStream input, String userId, String encryptPwd,
			List<String> decryptPwds, String borderTxt, String middleTxt,
			int repeatMiddleTxt)
		throws Exception {

		// The whole stream is buffered because `load` may have to parse the same bytes once per
		// password attempt.
		ByteArrayOutputStream inputBytes = new ByteArrayOutputStream();

		StreamUtil.transfer(input, inputBytes);

		PDDocument document = load(inputBytes.toByteArray(), decryptPwds);

		try {
			for (PDPage page : document.getPages()) {
				// The footer joins the border text and the user ID with one space, e.g.
				// "Confidential" and "u42" give "Confidential u42".
				stamp(
					document, page, borderTxt + " " + userId, middleTxt,
					repeatMiddleTxt);
			}

			AccessPermission permission = new AccessPermission();

			// Only modifying, editing annotations and assembling are denied; every other
			// permission keeps the default of a new `AccessPermission`, which grants all.
			permission.setCanModify(false);
			permission.setCanModifyAnnotations(false);
			permission.setCanAssembleDocument(false);

			// `encryptPwd` becomes the owner password and the user password is empty, so the file
			// opens without a password while the permissions above apply.
			StandardProtectionPolicy policy = new StandardProtectionPolicy(
				encryptPwd, "", permission);

			policy.setEncryptionKeyLength(128);

			document.protect(policy);

			ByteArrayOutputStream output = new ByteArrayOutputStream();

			document.save(output);

			return output.toByteArray();
		}
		finally {
			// If `load` itself throws, there is no document yet, so this `finally` only covers
			// stamping, protecting and saving.
			document.close();
		}
	}

	/**
	 * Opens the PDF without a password or, when it is encrypted, with the first of the passwords
	 * that opens it.
	 */
	protected PDDocument load(byte[] bytes, List<String> decryptPwds)
		throws Exception {

		// Holds the latest failure so that it can be rethrown once no password has worked.
		InvalidPasswordException invalidPasswordException = null;

		try {
			// An unencrypted file, or one with an empty user password, opens here. Errors other
			// than a wrong password propagate at once and skip the password list.
			return PDDocument.load(bytes);
		}
		catch (InvalidPasswordException ipe) {
			invalidPasswordException = ipe;
		}

		if (decryptPwds != null) {
			for (String decryptPwd : decryptPwds) {
				try {
					return PDDocument.load(bytes, decryptPwd);
				}
				catch (InvalidPasswordException ipe) {
					invalidPasswordException = ipe;
				}
			}
		}

		// With a null or empty list, this is the failure of the password-free attempt; otherwise
		// it is the failure of the last password tried.
		throw invalidPasswordException;
	}

	protected void stamp(
			PDDocument document, PDPage page, String border, String middle,
			int repeatMiddle)
		throws Exception {

		PDRectangle box = page.getCropBox();

		// The new content is appended after the page's own content. The two `true` flags compress
		// the stream and reset the graphics state, so transforms or colours left over by the page
		// do not shift or tint the watermark.
		PDPageContentStream contentStream = new PDPageContentStream(
			document, page, PDPageContentStream.AppendMode.APPEND, true, true);

		// 0.5 is a mid grey in the fill colour, which is the colour text is painted with.
		contentStream.setNonStrokingColor(0.5f);

		contentStream.beginText();
		contentStream.setFont(_FONT, _BORDER_FONT_SIZE);
		// The footer starts one border font size in from the crop box's lower-left corner, i.e. 8
		// units right and 8 up.
		contentStream.newLineAtOffset(
			box.getLowerLeftX() + _BORDER_FONT_SIZE,
			box.getLowerLeftY() + _BORDER_FONT_SIZE);
		contentStream.showText(border);
		contentStream.endText();

		// For an A4 crop box of 595 × 842, the angle is about 54.8° and the diagonal about 1031
		// units.
		double angle = Math.atan2(box.getHeight(), box.getWidth());
		double diagonal = Math.hypot(box.getWidth(), box.getHeight());

		// `getStringWidth` is in thousandths of a unit per unit of font size, so this is the text
		// width at font size 1.
		float textWidth = _FONT.getStringWidth(middle) / 1000;

		// Each copy may take at most 80% of its share of the diagonal, capped at 48. With a
		// diagonal of 1031, 3 repeats and a width of 10, the result is 1031 / 3 × 0.8 / 10 ≈ 27.5.
		// Empty text gives a width of 0, an infinite quotient and so size 48.
		float fontSize = (float)Math.min(
			_MIDDLE_FONT_SIZE, diagonal / repeatMiddle * 0.8 / textWidth);

		for (int i = 0; i < repeatMiddle; i++) {

			// Centres the i-th copy on its share of the diagonal

			double distance =
				diagonal * (i + 0.5) / repeatMiddle - textWidth * fontSize / 2;

			contentStream.beginText();
			contentStream.setFont(_FONT, fontSize);
			// Rotates text space by the diagonal's angle and places the baseline start `distance`
			// units along the diagonal from the lower-left corner. For i = 0 of 3 on a 1031
			// diagonal, that is 171.8 minus half the text width.
			contentStream.setTextMatrix(
				Matrix.getRotateInstance(
					angle, box.getLowerLeftX() + (float)(distance * Math.cos(angle)),
					box.getLowerLeftY() + (float)(distance * Math.sin(angle))));
			contentStream.showText(middle);
			contentStream.endText();
		}

		// The stream has to be closed so its content is written into the page before
		// `createWatermark` saves the document.
		contentStream.close();
	}

	private static final float _BORDER_FONT_SIZE = 8;

	/**
	 * Helvetica is one of the standard 14 PDF fonts, so no font data is embedded.
	 */
	private static final PDFont _FONT = PDType1Font.HELVETICA;

	private static final float _MIDDLE_FONT_SIZE = 48;

	private String _beanIdentifier;

}
