/*
 * Builds an A4 PDF sales report with iText from a list of sales records held on the instance.
 * generateReport sets the reporting window from today and the period type, then filters the
 * records given to setSalesData by date and by optional categories. It then creates the output's
 * parent directory and writes these parts in order: a logo header, report details, a per-sale
 * table, a per-category summary and an overall summary. setSalesData must be called before
 * generateReport, and the logo file must exist when the report is generated.
 */
package pdf;

import com.itextpdf.io.image.ImageData;
import com.itextpdf.io.image.ImageDataFactory;
import com.itextpdf.kernel.colors.ColorConstants;
import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.kernel.font.PdfFontFactory;
import com.itextpdf.kernel.geom.PageSize;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.layout.Document;
import com.itextpdf.layout.borders.Border;
import com.itextpdf.layout.element.Cell;
import com.itextpdf.layout.element.IBlockElement;
import com.itextpdf.layout.element.Image;
import com.itextpdf.layout.element.Paragraph;
import com.itextpdf.layout.element.Table;
import com.itextpdf.layout.properties.HorizontalAlignment;
import com.itextpdf.layout.properties.TextAlignment;
import com.itextpdf.layout.properties.UnitValue;
import com.itextpdf.layout.properties.VerticalAlignment;

import java.io.File;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SalesReportGenerator {
    private static final Logger logger = LogManager.getLogger(SalesReportGenerator.class);
    /**
     * Relative path, so it is resolved against the working directory; addHeader fails if no file
     * is found there.
     */
    private String logoPath = "src/main/resources/logo.png";
    /**
     * Holds the caller's list as assigned; filtering reads it on each generateReport call.
     */
    private List<SalesRecord> salesData;
    private static final DateTimeFormatter DATE_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter DATE_TIME_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /**
     * Picks where the reporting window starts; the display name is printed as the report type.
     */
    public enum PeriodType {
        DAILY("Dobowy"),
        MONTHLY("Miesięczny"),
        YEARLY("Roczny");

        private final String displayName;

        PeriodType(String displayName) {
            this.displayName = displayName;
        }

        public String getDisplayName() {
            return displayName;
        }
    }

    public String getLogoPath() {
        return logoPath;
    }

    /**
     * Only rejects null or blank paths; whether the file exists is checked later, in addHeader.
     */
    public void setLogoPath(String path) {
        if (path == null || path.isBlank()) {
            throw new IllegalArgumentException("Ścieżka do logo nie może być pusta");
        }
        this.logoPath = path;
    }

    public void setSalesData(List<SalesRecord> salesData) {
        this.salesData = salesData;
    }

    /**
     * The window always ends today; null or empty categories mean no category filter. Data checks
     * and filtering run before the directory or PdfWriter is created, so a NoDataException leaves
     * no file behind.
     */
    public void generateReport(String outputPath, PeriodType periodType, List<String> categories) throws Exception {
        LocalDate endDate = LocalDate.now();
        LocalDate startDate = calculateStartDate(periodType, endDate);

        if (salesData == null || salesData.isEmpty()) {
            throw new NoDataException("Brak danych do wygenerowania raportu.");
        }

        List<SalesRecord> filteredSales = filterSales(startDate, endDate, categories);
        createOutputDirectory(outputPath);

        try (PdfWriter writer = new PdfWriter(outputPath);
             PdfDocument pdfDocument = new PdfDocument(writer);
             Document document = new Document(pdfDocument, PageSize.A4)) {

            // Loaded from the classpath with the Cp1250 encoding so Polish letters render; if the
            // resource is missing, getResource returns null and toExternalForm throws
            // NullPointerException.
            PdfFont font = PdfFontFactory.createFont(
                    getClass().getClassLoader().getResource("fonts/NotoSans-VariableFont_wdth,wght.ttf").toExternalForm(),
                    "Cp1250"
            );
            document.setFont(font);

            addHeader(document);
            addReportInfo(document, startDate, endDate, periodType, categories);

            Table salesTable = createSalesTable();
            addSalesTableData(salesTable, filteredSales);
            document.add(salesTable);

            // Empty paragraph used only as vertical spacing between tables.
            document.add(new Paragraph("\n"));
            document.add(createCategorySummaryTable(filteredSales));

            document.add(new Paragraph("\n"));
            document.add(createGeneralSummaryTable(filteredSales));
        }
    }

    /**
     * DAILY covers today only, MONTHLY runs from the first day of the current month to today, and
     * YEARLY runs from the first day of the current year to today.
     */
    private LocalDate calculateStartDate(PeriodType periodType, LocalDate endDate) {
        return switch (periodType) {
            case DAILY -> endDate;
            case MONTHLY -> endDate.withDayOfMonth(1);
            case YEARLY -> endDate.withDayOfYear(1);
        };
    }

    /**
     * Both window ends are inclusive and the time of day is dropped, so a sale at any hour of the
     * end date is kept. Category matching uses List.contains, so names must be exactly equal, with
     * the same case.
     */
    private List<SalesRecord> filterSales(LocalDate startDate, LocalDate endDate, List<String> categories) {
        List<SalesRecord> filteredByDate = salesData.stream()
                .filter(sale -> {
                    LocalDate saleDate = sale.transactionDate().toLocalDate();
                    return !saleDate.isBefore(startDate) && !saleDate.isAfter(endDate);
                })
                .collect(Collectors.toList());

        if (categories != null && !categories.isEmpty()) {
            filteredByDate = filteredByDate.stream()
                    .filter(sale -> categories.contains(sale.productCategory()))
                    .collect(Collectors.toList());
        }

        // Guarantees a non-empty list, which the summary tables rely on.
        if (filteredByDate.isEmpty()) {
            throw new NoDataException("Brak danych dla wybranego okresu i kategorii");
        }

        return filteredByDate;
    }

    private void createOutputDirectory(String outputPath) {
        File targetFile = new File(outputPath);
        File parentDir = targetFile.getParentFile();
        // A bare file name has no parent, so nothing is created; an existing directory is left as
        // is.
        if (parentDir != null && !parentDir.exists()) {
            if (!parentDir.mkdirs()) {
                throw new IllegalStateException("Nie można utworzyć katalogu: " + parentDir);
            }
        }
    }

    private void addHeader(Document document) throws Exception {
        // Logo and title columns in a 1:3 ratio inside a fixed width of 500 points.
        Table header = new Table(new float[]{1, 3}).setWidth(500);
        File logoFile = new File(logoPath);
        if (!logoFile.exists()) {
            throw new IllegalStateException("Nie znaleziono pliku logo: " + logoPath);
        }
        ImageData logo = ImageDataFactory.create(logoFile.getAbsolutePath());
        header.addCell(new Cell()
                .add(new Image(logo).scaleToFit(80, 80))
                .setBorder(Border.NO_BORDER)
                .setTextAlignment(TextAlignment.CENTER));

        header.addCell(new Cell()
                .add(new Paragraph("Raport sprzedaży").setFontSize(20).setBold())
                .setBorder(Border.NO_BORDER)
                .setVerticalAlignment(VerticalAlignment.MIDDLE));
        document.add(header);
    }

    private void addReportInfo(Document document, LocalDate startDate, LocalDate endDate,
                               PeriodType periodType, List<String> categories) {
        // Reads the clock again, separately from the endDate taken in generateReport.
        document.add(new Paragraph("Data wygenerowania: " + LocalDate.now().format(DATE_FORMATTER))
                .setMarginBottom(10));
        document.add(new Paragraph("Okres raportowania: " + startDate.format(DATE_FORMATTER) + " – " + endDate.format(DATE_FORMATTER)));
        document.add(new Paragraph("Typ raportu: " + periodType.getDisplayName()));
        if (categories != null && !categories.isEmpty()) {
            document.add(new Paragraph("Filtry kategorii: " + String.join(", ", categories)));
        }
        document.add(new Paragraph("\n"));
    }

    private Table createSalesTable() {
        // Five relative column widths, one for each of the five cells added per sale; adding a
        // different number of cells per row would shift later rows.
        return new Table(new float[]{2, 3, 2, 2, 2})
                .setWidth(UnitValue.createPercentValue(100));
    }

    private void addSalesTableData(Table table, List<SalesRecord> sales) {
        addHeaderCells(table, "Data transakcji", "Produkt", "Kategoria", "Ilość", "Wartość (PLN)");
        for (SalesRecord sale : sales) {
            table.addCell(sale.transactionDate().format(DATE_TIME_FORMATTER));
            table.addCell(sale.productName());
            table.addCell(sale.productCategory());
            table.addCell(String.valueOf(sale.quantity()));
            // String.format without a locale uses the default locale, so the decimal separator can
            // be a comma or a dot.
            table.addCell(String.format("%.2f", sale.value()));
        }
    }

    private void addHeaderCells(Table table, String... labels) {
        for (String label : labels) {
            // Header cells are repeated by iText when a table splits across pages.
            table.addHeaderCell(new Cell()
                    .add(new Paragraph(label).setBold())
                    .setBackgroundColor(ColorConstants.LIGHT_GRAY));
        }
    }

    private Table createCategorySummaryTable(List<SalesRecord> sales) {
        Table summary = new Table(new float[]{3, 2, 2})
                .setWidth(UnitValue.createPercentValue(100));
        addHeaderCells(summary, "Kategoria", "Liczba transakcji", "Suma sprzedaży (PLN)");

        // groupingBy builds a HashMap, so the order of category rows is not fixed; a record with a
        // null category makes groupingBy throw.
        Map<String, List<SalesRecord>> salesByCategory = sales.stream()
                .collect(Collectors.groupingBy(SalesRecord::productCategory));

        for (Map.Entry<String, List<SalesRecord>> entry : salesByCategory.entrySet()) {
            String category = entry.getKey();
            List<SalesRecord> categorySales = entry.getValue();
            int transactionCount = categorySales.size();
            double totalValue = categorySales.stream().mapToDouble(SalesRecord::value).sum();
            summary.addCell(category);
            summary.addCell(String.valueOf(transactionCount));
            summary.addCell(String.format("%.2f", totalValue));
        }
        return summary;
    }

    private Table createGeneralSummaryTable(List<SalesRecord> sales) {
        Table summary = new Table(new float[]{3, 2})
                .setWidth(UnitValue.createPercentValue(100))
                .setHorizontalAlignment(HorizontalAlignment.RIGHT);
        addHeaderCells(summary, "Podsumowanie ogólne", "Wartość");

        // Counts distinct transaction IDs, so several records sharing one ID count as one
        // transaction. For example, records with IDs 1, 1 and 2 and values 10, 20 and 30 give a
        // count of 2, a total of 60 and an average of 30. The count is never zero, because
        // filterSales rejects empty lists.
        long transactionCount = sales.stream().map(SalesRecord::transactionId).distinct().count();
        double totalSales = sales.stream().mapToDouble(SalesRecord::value).sum();
        int totalProducts = sales.stream().mapToInt(SalesRecord::quantity).sum();
        double avgTransactionValue = totalSales / transactionCount;

        // addCell returns the table, so each chained pair fills the label and value cells of one
        // row.
        summary.addCell("Liczba transakcji").addCell(String.valueOf(transactionCount));
        summary.addCell("Liczba sprzedanych produktów").addCell(String.valueOf(totalProducts));
        summary.addCell("Suma sprzedaży (PLN)").addCell(String.format("%.2f", totalSales));
        summary.addCell("Średnia wartość transakcji (PLN)").addCell(String.format("%.2f", avgTransactionValue));

        return summary;
    }

    /**
     * One sales line; value is summed as the line's total, and quantity is summed separately into
     * the number of products sold.
     */
    public record SalesRecord(
            int transactionId,
            LocalDateTime transactionDate,
            String productName,
            String productCategory,
            int quantity,
            double value
    ) {
    }

    /**
     * Unchecked; thrown when no data is set or the filters leave no records.
     */
    public static class NoDataException extends RuntimeException {
        public NoDataException(String message) {
            super(message);
        }
    }
}
