// Stand-in for iText that draws with OpenPDF.
package com.itextpdf.kernel.font;

import com.lowagie.text.pdf.BaseFont;

public record PdfFont(BaseFont baseFont) {
}
