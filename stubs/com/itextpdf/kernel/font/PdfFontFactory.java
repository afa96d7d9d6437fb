// Stand-in for iText that draws with OpenPDF.
package com.itextpdf.kernel.font;

import com.lowagie.text.pdf.BaseFont;

import java.io.IOException;

public class PdfFontFactory {
    public static PdfFont createFont(String fontProgram, String encoding) throws IOException {
        return new PdfFont(BaseFont.createFont(fontProgram, encoding, BaseFont.EMBEDDED));
    }
}
