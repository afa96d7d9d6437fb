// Stand-in for iText that draws with OpenPDF.
package com.itextpdf.io.image;

public record ImageData(com.lowagie.text.Image image) {
}
