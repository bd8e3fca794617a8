/*
 * Turns raw PCM sample data into WAV files. toPcmBytes splits shorts into little-endian byte
 * pairs. writeWavFile copies an existing raw file behind a 44-byte header built by writeWavHeader,
 * always declaring one channel. The class also holds two static flags used across screens.
 */
package com.draronor.lovelyphotoframes.recorder;

import android.content.ActivityNotFoundException;
import android.content.res.Resources;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class WavWriter
{
  public static boolean splashPending = true;
  /**
   * Set by StopRecordingListener just before it opens RecordsWindow.
   */
  public static boolean openedRecords = false;
  
  public static void writeWavFile(String rawPath, String wavPath, long sampleRate, byte bitsPerSample, int bufferSize)
  {
    // Bytes per second for one channel; for example, 44100 Hz at 16 bits gives 44100 * 16 / 8 =
    // 88200.
    long byteRate = sampleRate * bitsPerSample * 1L / 8L;
    // The copy buffer; bufferSize sets only the chunk size, not the output size.
    byte[] data = new byte[bufferSize];
    
    FileInputStream in = null;
    try
    {
      in = new FileInputStream(rawPath);
    }
    catch (FileNotFoundException e1)
    {
      e1.printStackTrace();
      // If the raw file cannot be opened, the method returns before any output file is created.
      return;
    }
    FileOutputStream out = null;
    try
    {
      out = new FileOutputStream(wavPath);
    }
    catch (FileNotFoundException e2)
    {
      e2.printStackTrace();
    }
    try
    {
      // Without a target there is nothing to copy into; the source is still closed below.
      if (out == null)
      {
        return;
      }
      // Header lengths come from the raw file size, taken before copying; totalDataLen is that
      // size plus 36, so 100000 audio bytes give 100036.
      long totalAudioLen = in.getChannel().size();
      long totalDataLen = totalAudioLen + 36L;
      
      writeWavHeader(out, totalAudioLen, totalDataLen, sampleRate, 1, byteRate, bitsPerSample);
      int read;
      // Copies chunks until end of stream, writing only the bytes actually read, so a short last
      // read adds no padding.
      while ((read = in.read(data)) != -1) {
        out.write(data, 0, read);
      }
    }
    catch (FileNotFoundException e)
    {
      e.printStackTrace();
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    finally
    {
      // Both streams are closed whether the copy ended or failed.
      try
      {
        // in is non-null here because a failed open returns before this try.
        in.close();
        if (out != null)
        {
          out.close();
        }
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
    }
  }
  
  /**
   * Writes a fixed 44-byte header in which each multi-byte field is stored low byte first by
   * masking and shifting; a byteRate of 88200 goes out as 0x88, 0x58, 0x01, 0x00. Only the low 32
   * bits of each long are kept.
   */
  public static void writeWavHeader(FileOutputStream out, long totalAudioLen, long totalDataLen, long longSampleRate, int channels, long byteRate, byte bitsPerSample)
    throws IOException
  {
    byte[] header = new byte[44];
    
    header[0] = 82;
    header[1] = 73;
    header[2] = 70;
    header[3] = 70;
    header[4] = ((byte)(totalDataLen & 0xFF));
    header[5] = ((byte)(totalDataLen >> 8 & 0xFF));
    header[6] = ((byte)(totalDataLen >> 16 & 0xFF));
    header[7] = ((byte)(totalDataLen >> 24 & 0xFF));
    header[8] = 87;
    header[9] = 65;
    header[10] = 86;
    header[11] = 69;
    header[12] = 102;
    header[13] = 109;
    header[14] = 116;
    header[15] = 32;
    header[16] = 16;
    header[17] = 0;
    header[18] = 0;
    header[19] = 0;
    header[20] = 1;
    header[21] = 0;
    // The channel count takes a single byte with a zero after it, so it must fit in one byte.
    header[22] = ((byte)channels);
    header[23] = 0;
    header[24] = ((byte)(longSampleRate & 0xFF));
    header[25] = ((byte)(longSampleRate >> 8 & 0xFF));
    header[26] = ((byte)(longSampleRate >> 16 & 0xFF));
    header[27] = ((byte)(longSampleRate >> 24 & 0xFF));
    header[28] = ((byte)(byteRate & 0xFF));
    header[29] = ((byte)(byteRate >> 8 & 0xFF));
    header[30] = ((byte)(byteRate >> 16 & 0xFF));
    header[31] = ((byte)(byteRate >> 24 & 0xFF));
    // Computed as 16 * channels / 8, which is 2 for one channel.
    header[32] = ((byte)(16 * channels / 8));
    header[33] = 0;
    header[34] = bitsPerSample;
    header[35] = 0;
    header[36] = 100;
    header[37] = 97;
    header[38] = 116;
    header[39] = 97;
    // The last four bytes hold totalAudioLen, the raw data size.
    header[40] = ((byte)(totalAudioLen & 0xFF));
    header[41] = ((byte)(totalAudioLen >> 8 & 0xFF));
    header[42] = ((byte)(totalAudioLen >> 16 & 0xFF));
    header[43] = ((byte)(totalAudioLen >> 24 & 0xFF));
    
    out.write(header, 0, 44);
  }
  
  /**
   * Returns size * 2 bytes, each short written low byte then high byte, so 0x1234 becomes 0x34,
   * 0x12; only the first size entries of audio are read.
   */
  public static byte[] toPcmBytes(short[] audio, int size)
  {
    int pos = 0;
    int pos2 = 0;
    byte[] bytes = new byte[size * 2];
    while (pos != size)
    {
      try
      {
        bytes[pos2] = ((byte)(audio[pos] & 0xFF));
        // pos2 is always even, so pos2 | 1 is the next slot; masking with 0xFF00 and shifting
        // keeps bits 8 to 15, so -2 (0xFFFE) yields 0xFE then 0xFF.
        bytes[(pos2 | 0x1)] = ((byte)((audio[pos] & 0xFF00) >> 8));
        pos++;
        pos2 += 2;
      }
      catch (OutOfMemoryError e)
      {
        e.printStackTrace();
      }
      catch (ArrayIndexOutOfBoundsException e)
      {
        e.printStackTrace();
      }
      catch (ActivityNotFoundException e)
      {
        e.printStackTrace();
      }
      catch (Resources.NotFoundException e)
      {
        e.printStackTrace();
      }
      catch (NullPointerException e)
      {
        e.printStackTrace();
      }
      catch (StackOverflowError e)
      {
        e.printStackTrace();
      }
    }
    return bytes;
  }
}
