/*
 * Reads and writes .xls workbooks through a ContentResolver Uri with Apache POI's HSSF classes.
 * readExcelNew walks the first sheet and turns each non-blank cell into a Double, date text,
 * String or Boolean through cellValue. writeExcelNew writes such rows into a new single-sheet
 * workbook, placing each row at its list position. Because blank rows are skipped on reading,
 * writing the result back closes those gaps.
 */
package com.ixbebex.arya3.utils;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// Excel (.xls) files of the positive-pay issue import: each row is a map of column index to cell value
public class ExcelUtil {

    private static final String TAG = "ExcelUtil";

    // the rows of the first sheet, the header row included; null when the file can't be read as .xls
    public static List<Map<Long, Object>> readExcelNew(Context context, Uri uri, String path) {
        // try-with-resources closes the workbook and then the stream on every exit, in reverse
        // order of opening.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             HSSFWorkbook workbook = new HSSFWorkbook(in)) {
            List<Map<Long, Object>> rows = new ArrayList<>();
            // The sheet iterator yields only rows defined in the file, so empty rows in between
            // never appear.
            for (Row row : workbook.getSheetAt(0)) {
                Map<Long, Object> cells = new LinkedHashMap<>();
                // Likewise, only defined cells are visited, so a row's map may skip columns; cells
                // in columns 0 and 2 give keys 0 and 2 with no 1.
                for (Cell cell : row) {
                    Object value = cellValue(cell);
                    if (value != null) {
                        // Keys are Long, so lookups must use a long such as get(0L); get(0) boxes
                        // to Integer and finds nothing.
                        cells.put((long) cell.getColumnIndex(), value);
                    }
                }
                // A row whose cells are all blank is dropped, so list indices stop matching sheet
                // row numbers.
                if (!cells.isEmpty()) {
                    rows.add(cells);
                }
            }
            return rows;
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "readExcelNew " + path + ": " + e);
            return null;
        }
    }

    // numbers as Double, dates as dd/MM/yyyy (as the positive-pay screens send them), text as String; null for a blank cell
    private static Object cellValue(Cell cell) {
        // A formula cell is judged by its cached result, so the value is whatever was last
        // computed when the file was saved; nothing is recalculated.
        switch (cell.getCellType() == CellType.FORMULA ? cell.getCachedFormulaResultType() : cell.getCellType()) {
            case NUMERIC:
                // Date-formatted numbers become zero-padded day/month/four-digit-year text in the
                // device's default time zone, and any time of day is dropped.
                return DateUtil.isCellDateFormatted(cell)
                        ? new SimpleDateFormat("dd/MM/yyyy").format(cell.getDateCellValue())
                        : cell.getNumericCellValue();
            case STRING:
                // Text is trimmed, and text that is only spaces counts as blank and is left out of
                // the row.
                String text = cell.getStringCellValue().trim();
                return text.isEmpty() ? null : text;
            case BOOLEAN:
                return cell.getBooleanCellValue();
            // Blank, error and any other cell type give null, so that column is left out of the
            // row.
            default:
                return null;
        }
    }

    /**
     * The file is opened through openOutputStream with its default mode. Rows go to sheet rows
     * numbered by list index, and within a row the map's keys give the columns.
     */
    public static void writeExcelNew(Context context, List<Map<Long, Object>> rows, Uri uri) {
        try (HSSFWorkbook workbook = new HSSFWorkbook();
             OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            Sheet sheet = workbook.createSheet();
            for (int i = 0; i < rows.size(); i++) {
                Row row = sheet.createRow(i);
                for (Map.Entry<Long, Object> entry : rows.get(i).entrySet()) {
                    Cell cell = row.createCell(entry.getKey().intValue());
                    // Doubles and Booleans keep their cell type; anything else, including date
                    // text, Integer and Long, goes in as text through String.valueOf, so dates
                    // read back later as STRING cells.
                    if (entry.getValue() instanceof Double) {
                        cell.setCellValue((Double) entry.getValue());
                    } else if (entry.getValue() instanceof Boolean) {
                        cell.setCellValue((Boolean) entry.getValue());
                    } else {
                        cell.setCellValue(String.valueOf(entry.getValue()));
                    }
                }
            }
            // Nothing reaches the stream before this call. Afterwards the stream is closed first
            // and the workbook second, since the stream was opened second.
            workbook.write(out);
        } catch (IOException e) {
            // An IOException is only logged and the caller gets no signal, so a partly written
            // file can be left at the Uri.
            Log.e(TAG, "writeExcelNew: " + e);
        }
    }
}
