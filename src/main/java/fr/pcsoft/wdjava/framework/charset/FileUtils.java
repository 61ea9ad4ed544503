package fr.pcsoft.wdjava.framework.charset;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDDateHeure;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVoid;
import fr.pcsoft.wdjava.framework.exception.MessageCodeException;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.thread.UiThreadDispatcher;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.log.Log2;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Random;
import java.util.StringTokenizer;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Classe utilitaire pour la gestion des fichiers
 */
public final class FileUtils 
{
	/**
	 * Encodage des fichiers non spécifié
	 */
	public static final int ENCODAGE_UNDEF				= 0;
	/**
	 * Encodage des fichiers UNICODE en mode Little-Endian
	 */
	public static final int ENCODAGE_UNICODE_LE			= 1;

	/**
	 * Encodage des fichiers UNICODE en mode Big-Endian
	 */
	public static final int ENCODAGE_UNICODE_BE			= 2;

	/**
	 * Encodage des fichiers UTF-8
	 */
	public static final int ENCODAGE_UTF_8				= 4;

	/**
	 * Séparateur d'éléments des chemins système de la plateforme courante.
	 */
	public static final int SEPARATEUR_PLATEFORME		= 0;
	
	/**
	 * Séparateur d'éléments des chemins système Windows
	 */
	public static final int SEPARATEUR_WINDOWS			= 1;
	
	/**
	 * Séparateur d'éléments des chemins système UNIX (et Mac OS)
	 */
	public static final int SEPARATEUR_UNIX				= 2;
	
	private static final String EMPTY_STRING = "";
	private static final int BUFFER_SIZE = 8192; 

	private static final String[] STRINGS = new String[]{
		/* 0 */ 	decodeChars( toCharArray( "" ) ),
		/* 1 */ 	decodeChars( toCharArray( "" ) ),
		/* 2 */ 	decodeChars( toCharArray( "" ) ),
		/* 3 */ 	decodeChars( toCharArray( "" ) ),
		/* 4 */ 	decodeChars( toCharArray( "" ) ),
		/* 5 */ 	decodeChars( toCharArray( "" ) ),
		/* 6 */ 	decodeChars( toCharArray( "" ) ),
		/* 7 */ 	decodeChars( toCharArray( "" ) ),
		/* 8 */ 	decodeChars( toCharArray( "" ) ),
		/* 9 */ 	decodeChars( toCharArray( "" ) ),
		/* 10 */	decodeChars( toCharArray( "" ) ),
		/* 11 */	decodeChars( toCharArray( "" ) ),
		/* 12 */	decodeChars( toCharArray( "" ) ),
		/* 13 */	decodeChars( toCharArray( "" ) ),
		/* 14 */	decodeChars( toCharArray( "" ) ),
		/* 15 */	decodeChars( toCharArray( "" ) ),
		/* 16 */	decodeChars( toCharArray( "" ) ),
		/* 17 */	decodeChars( toCharArray( "" ) ),
		/* 18 */	decodeChars( toCharArray( "" ) ),
		/* 19 */	decodeChars( toCharArray( "" ) ),
		/* 20 */	decodeChars( toCharArray( "" ) ),
		/* 21 */	decodeChars( toCharArray( "" ) ),
		/* 22 */	decodeChars( toCharArray( "" ) ),
		/* 23 */	decodeChars( toCharArray( "" ) ),
		/* 24 */	decodeChars( toCharArray( "" ) ),
		/* 25 */	decodeChars( toCharArray( "" ) ),
		/* 26 */	decodeChars( toCharArray( "" ) ),
		/* 27 */	decodeChars( toCharArray( "" ) ),
		/* 28 */	decodeChars( toCharArray( "" ) ),
		/* 29 */	decodeChars( toCharArray( "" ) ),
		/* 30 */	decodeChars( toCharArray( "" ) ),
		/* 31 */	decodeChars( toCharArray( "" ) ),
		/* 32 */	decodeChars( toCharArray( "" ) ),
		/* 33 */	decodeChars( toCharArray( "" ) ),
		/* 34 */	decodeChars( toCharArray( "" ) ),
		/* 35 */	decodeChars( toCharArray( "" ) ),
		/* 36 */	decodeChars( toCharArray( "" ) ),
		/* 37 */	decodeChars( toCharArray( "" ) ),
		/* 38 */	decodeChars( toCharArray( "" ) ),
		/* 39 */	decodeChars( toCharArray( "" ) ),
		/* 40 */	decodeChars( toCharArray( "" ) ),
		/* 41 */	decodeChars( toCharArray( "" ) ),
		/* 42 */	decodeChars( toCharArray( "" ) ),
		/* 43 */	decodeChars( toCharArray( "" ) ),
		/* 44 */	decodeChars( toCharArray( "" ) ),
		/* 45 */	decodeChars( toCharArray( "" ) ),
		/* 46 */	decodeChars( toCharArray( "" ) ),
		/* 47 */	decodeChars( toCharArray( "" ) ),
		/* 48 */	decodeChars( toCharArray( "" ) ),
		/* 49 */	decodeChars( toCharArray( "" ) ),
		/* 50 */	decodeChars( toCharArray( "" ) ),
		/* 51 */	decodeChars( toCharArray( "" ) ),
		/* 52 */	decodeChars( toCharArray( "" ) ),
		/* 53 */	decodeChars( toCharArray( "" ) ),
		/* 54 */	decodeChars( toCharArray( "" ) ),
		/* 55 */	decodeChars( toCharArray( "" ) ),
		/* 56 */	decodeChars( toCharArray( "" ) ),
		/* 57 */	decodeChars( toCharArray( "" ) ),
		/* 58 */	decodeChars( toCharArray( "" ) ),
		/* 59 */	decodeChars( toCharArray( "" ) ),
		/* 60 */	decodeChars( toCharArray( "" ) ),
		/* 61 */	decodeChars( toCharArray( "" ) ),
		/* 62 */	decodeChars( toCharArray( "" ) ),
		/* 63 */	decodeChars( toCharArray( "" ) ),
		/* 64 */	decodeChars( toCharArray( "" ) ),
		/* 65 */	decodeChars( toCharArray( "" ) ),
		/* 66 */	decodeChars( toCharArray( "" ) ),
		/* 67 */	decodeChars( toCharArray( "" ) ),
		/* 68 */	decodeChars( toCharArray( "" ) ),
		/* 69 */	decodeChars( toCharArray( "" ) ),
		/* 70 */	decodeChars( toCharArray( "" ) ),
		/* 71 */	decodeChars( toCharArray( "" ) ),
		/* 72 */	decodeChars( toCharArray( "" ) ),
		/* 73 */	decodeChars( toCharArray( "" ) ),
		/* 74 */	decodeChars( toCharArray( "" ) ),
		/* 75 */	decodeChars( toCharArray( "" ) ),
		/* 76 */	decodeChars( toCharArray( "" ) ),
		/* 77 */	decodeChars( toCharArray( "" ) ),
		/* 78 */	decodeChars( toCharArray( "" ) ),
		/* 79 */	decodeChars( toCharArray( "" ) ),
		/* 80 */	decodeChars( toCharArray( "" ) ),
		/* 81 */	decodeChars( toCharArray( "" ) ),
		/* 82 */	decodeChars( toCharArray( "" ) ),
		/* 83 */	decodeChars( toCharArray( "" ) ),
		/* 84 */	decodeChars( toCharArray( "" ) ),
		/* 85 */	decodeChars( toCharArray( "" ) ),
		/* 86 */	decodeChars( toCharArray( "" ) ),
		/* 87 */	decodeChars( toCharArray( "" ) ),
		/* 88 */	decodeChars( toCharArray( "" ) ),
		/* 89 */	decodeChars( toCharArray( "" ) ),
		/* 90 */	decodeChars( toCharArray( "" ) ),
		/* 91 */	decodeChars( toCharArray( "" ) ),
		/* 92 */	decodeChars( toCharArray( "" ) ),
		/* 93 */	decodeChars( toCharArray( "" ) ),
		/* 94 */	decodeChars( toCharArray( "" ) ),
		/* 95 */	decodeChars( toCharArray( "" ) ),
		/* 96 */	decodeChars( toCharArray( "" ) ),
		/* 97 */	decodeChars( toCharArray( "" ) ),
		/* 98 */	decodeChars( toCharArray( "" ) ),
		/* 99 */	decodeChars( toCharArray( "" ) ),
		/* 100 */	decodeChars( toCharArray( "" ) ),
		/* 101 */	decodeChars( toCharArray( "" ) ),
		/* 102 */	decodeChars( toCharArray( "" ) ),
		/* 103 */	decodeChars( toCharArray( "" ) ),
		/* 104 */	decodeChars( toCharArray( "" ) ),
		/* 105 */	decodeChars( toCharArray( "" ) ),
		/* 106 */	decodeChars( toCharArray( "" ) ),
		/* 107 */	decodeChars( toCharArray( "" ) ),
		/* 108 */	decodeChars( toCharArray( "" ) ),
		/* 109 */	decodeChars( toCharArray( "" ) ),
		/* 110 */	decodeChars( toCharArray( "" ) ),
		/* 111 */	decodeChars( toCharArray( "" ) ),
		/* 112 */	decodeChars( toCharArray( "" ) ),
		/* 113 */	decodeChars( toCharArray( "" ) ),
		/* 114 */	decodeChars( toCharArray( "" ) ),
		/* 115 */	decodeChars( toCharArray( "" ) ),
		/* 116 */	decodeChars( toCharArray( "" ) ),
		/* 117 */	decodeChars( toCharArray( "" ) ),
		/* 118 */	decodeChars( toCharArray( "" ) ),
		/* 119 */	decodeChars( toCharArray( "" ) ),
		/* 120 */	decodeChars( toCharArray( "" ) ),
		/* 121 */	decodeChars( toCharArray( "" ) ),
		/* 122 */	decodeChars( toCharArray( "" ) ),
		/* 123 */	decodeChars( toCharArray( "" ) ),
		/* 124 */	decodeChars( toCharArray( "" ) ),
		/* 125 */	decodeChars( toCharArray( "" ) ),
		/* 126 */	decodeChars( toCharArray( "" ) ),
		/* 127 */	decodeChars( toCharArray( "" ) ),
		/* 128 */	decodeChars( toCharArray( "" ) ),
		/* 129 */	decodeChars( toCharArray( "" ) ),
		/* 130 */	decodeChars( toCharArray( "" ) ),
		/* 131 */	decodeChars( toCharArray( "" ) ),
		/* 132 */	decodeChars( toCharArray( "" ) ),
		/* 133 */	decodeChars( toCharArray( "" ) ),
		/* 134 */	decodeChars( toCharArray( "" ) ),
		/* 135 */	decodeChars( toCharArray( "" ) ),
		/* 136 */	decodeChars( toCharArray( "" ) ),
		/* 137 */	decodeChars( toCharArray( "" ) ),
		/* 138 */	decodeChars( toCharArray( "" ) ),
		/* 139 */	decodeChars( toCharArray( "" ) ),
		/* 140 */	decodeChars( toCharArray( "" ) ),
		/* 141 */	decodeChars( toCharArray( "" ) ),
		/* 142 */	decodeChars( toCharArray( "" ) ),
		/* 143 */	decodeChars( toCharArray( "" ) ),
		/* 144 */	decodeChars( toCharArray( "" ) ),
		/* 145 */	decodeChars( toCharArray( "" ) ),
		/* 146 */	decodeChars( toCharArray( "" ) ),
		/* 147 */	decodeChars( toCharArray( "" ) ),
		/* 148 */	decodeChars( toCharArray( "" ) ),
		/* 149 */	decodeChars( toCharArray( "" ) ),
		/* 150 */	decodeChars( toCharArray( "" ) ),
		/* 151 */	decodeChars( toCharArray( "" ) ),
		/* 152 */	decodeChars( toCharArray( "" ) ),
		/* 153 */	decodeChars( toCharArray( "" ) ),
		/* 154 */	decodeChars( toCharArray( "" ) ),
		/* 155 */	decodeChars( toCharArray( "" ) ),
		/* 156 */	decodeChars( toCharArray( "" ) ),
		/* 157 */	decodeChars( toCharArray( "" ) ),
		/* 158 */	decodeChars( toCharArray( "" ) ),
		/* 159 */	decodeChars( toCharArray( "" ) ),
		/* 160 */	decodeChars( toCharArray( "" ) ),
		/* 161 */	decodeChars( toCharArray( "" ) ),
		/* 162 */	decodeChars( toCharArray( "" ) ),
		/* 163 */	decodeChars( toCharArray( "" ) ),
		/* 164 */	decodeChars( toCharArray( "" ) ),
		/* 165 */	decodeChars( toCharArray( "" ) ),
		/* 166 */	decodeChars( toCharArray( "" ) ),
		/* 167 */	decodeChars( toCharArray( "" ) ),
		/* 168 */	decodeChars( toCharArray( "" ) ),
		/* 169 */	decodeChars( toCharArray( "" ) ),
		/* 170 */	decodeChars( toCharArray( "" ) ),
		/* 171 */	decodeChars( toCharArray( "" ) ),
		/* 172 */	decodeChars( toCharArray( "" ) ),
		/* 173 */	decodeChars( toCharArray( "" ) ),
		/* 174 */	decodeChars( toCharArray( "" ) ),
		/* 175 */	decodeChars( toCharArray( "" ) ),
		/* 176 */	decodeChars( toCharArray( "" ) ),
		/* 177 */	decodeChars( toCharArray( "" ) ),
		/* 178 */	decodeChars( toCharArray( "" ) ),
		/* 179 */	decodeChars( toCharArray( "" ) ),
		/* 180 */	decodeChars( toCharArray( "" ) ),
		/* 181 */	decodeChars( toCharArray( "" ) ),
		/* 182 */	decodeChars( toCharArray( "" ) ),
		/* 183 */	decodeChars( toCharArray( "" ) ),
		/* 184 */	decodeChars( toCharArray( "" ) ),
		/* 185 */	decodeChars( toCharArray( "" ) ),
		/* 186 */	decodeChars( toCharArray( "" ) ),
		/* 187 */	decodeChars( toCharArray( "" ) ),
		/* 188 */	decodeChars( toCharArray( "" ) ),
		/* 189 */	decodeChars( toCharArray( "" ) ),
		/* 190 */	decodeChars( toCharArray( "" ) ),
		/* 191 */	decodeChars( toCharArray( "" ) ),
		/* 192 */	decodeChars( toCharArray( "" ) ),
		/* 193 */	decodeChars( toCharArray( "" ) ),
		/* 194 */	decodeChars( toCharArray( "" ) ),
		/* 195 */	decodeChars( toCharArray( "" ) ),
		/* 196 */	decodeChars( toCharArray( "" ) ),
		/* 197 */	decodeChars( toCharArray( "" ) ),
		/* 198 */	decodeChars( toCharArray( "" ) ),
		/* 199 */	decodeChars( toCharArray( "" ) ),
		/* 200 */	decodeChars( toCharArray( "" ) ),
		/* 201 */	decodeChars( toCharArray( "" ) ),
		/* 202 */	decodeChars( toCharArray( "" ) ),
		/* 203 */	decodeChars( toCharArray( "" ) ),
		/* 204 */	decodeChars( toCharArray( "" ) ),
		/* 205 */	decodeChars( toCharArray( "" ) ),
		/* 206 */	decodeChars( toCharArray( "" ) ),
		/* 207 */	decodeChars( toCharArray( "" ) ),
		/* 208 */	decodeChars( toCharArray( "" ) ),
		/* 209 */	decodeChars( toCharArray( "" ) ),
		/* 210 */	decodeChars( toCharArray( "" ) ),
		/* 211 */	decodeChars( toCharArray( "" ) ),
		/* 212 */	decodeChars( toCharArray( "" ) ),
		/* 213 */	decodeChars( toCharArray( "" ) ),
		/* 214 */	decodeChars( toCharArray( "" ) ),
		/* 215 */	decodeChars( toCharArray( "" ) ),
		/* 216 */	decodeChars( toCharArray( "" ) ),
		/* 217 */	decodeChars( toCharArray( "" ) ),
		/* 218 */	decodeChars( toCharArray( "" ) ),
		/* 219 */	decodeChars( toCharArray( "" ) ),
		/* 220 */	decodeChars( toCharArray( "" ) ),
		/* 221 */	decodeChars( toCharArray( "" ) ),
		/* 222 */	decodeChars( toCharArray( "" ) ),
		/* 223 */	decodeChars( toCharArray( "" ) ),
		/* 224 */	decodeChars( toCharArray( "" ) ),
		/* 225 */	decodeChars( toCharArray( "" ) ),
		/* 226 */	decodeChars( toCharArray( "" ) ),
		/* 227 */	decodeChars( toCharArray( "" ) ),
		/* 228 */	decodeChars( toCharArray( "" ) ),
		/* 229 */	decodeChars( toCharArray( "" ) ),
		/* 230 */	decodeChars( toCharArray( "" ) ),
		/* 231 */	decodeChars( toCharArray( "" ) ),
		/* 232 */	decodeChars( toCharArray( "" ) ),
		/* 233 */	decodeChars( toCharArray( "" ) ),
		/* 234 */	decodeChars( toCharArray( "" ) ),
		/* 235 */	decodeChars( toCharArray( "" ) ),
		/* 236 */	decodeChars( toCharArray( "" ) ),
		/* 237 */	decodeChars( toCharArray( "" ) ),
		/* 238 */	decodeChars( toCharArray( "" ) ),
		/* 239 */	decodeChars( toCharArray( "" ) ),
		/* 240 */	decodeChars( toCharArray( "" ) ),
		/* 241 */	decodeChars( toCharArray( "" ) ),
		/* 242 */	decodeChars( toCharArray( "" ) ),
		/* 243 */	decodeChars( toCharArray( "" ) ),
		/* 244 */	decodeChars( toCharArray( "" ) ),
		/* 245 */	decodeChars( toCharArray( "" ) ),
		/* 246 */	decodeChars( toCharArray( "" ) ),
		/* 247 */	decodeChars( toCharArray( "" ) ),
		/* 248 */	decodeChars( toCharArray( "" ) ),
		/* 249 */	decodeChars( toCharArray( "" ) ),
		/* 250 */	decodeChars( toCharArray( "" ) ),
		/* 251 */	decodeChars( toCharArray( "" ) ),
		/* 252 */	decodeChars( toCharArray( "" ) ),
		/* 253 */	decodeChars( toCharArray( "" ) ),
		/* 254 */	decodeChars( toCharArray( "" ) ),
		/* 255 */	decodeChars( toCharArray( "" ) ),
		/* 256 */	decodeChars( toCharArray( "" ) ),
		/* 257 */	decodeChars( toCharArray( "" ) ),
		/* 258 */	decodeChars( toCharArray( "" ) ),
		/* 259 */	decodeChars( toCharArray( "" ) ),
		/* 260 */	decodeChars( toCharArray( "" ) ),
		/* 261 */	decodeChars( toCharArray( "" ) ),
		/* 262 */	decodeChars( toCharArray( "" ) ),
		/* 263 */	decodeChars( toCharArray( "" ) ),
		/* 264 */	decodeChars( toCharArray( "" ) ),
		/* 265 */	decodeChars( toCharArray( "" ) ),
		/* 266 */	decodeChars( toCharArray( "" ) ),
		/* 267 */	decodeChars( toCharArray( "" ) ),
		/* 268 */	decodeChars( toCharArray( "" ) ),
		/* 269 */	decodeChars( toCharArray( "" ) ),
		/* 270 */	decodeChars( toCharArray( "" ) ),
		/* 271 */	decodeChars( toCharArray( "" ) ),
		/* 272 */	decodeChars( toCharArray( "" ) ),
		/* 273 */	decodeChars( toCharArray( "" ) ),
		/* 274 */	decodeChars( toCharArray( "" ) ),
		/* 275 */	decodeChars( toCharArray( "" ) ),
		/* 276 */	decodeChars( toCharArray( "" ) ),
		/* 277 */	decodeChars( toCharArray( "" ) ),
		/* 278 */	decodeChars( toCharArray( "" ) ),
		/* 279 */	decodeChars( toCharArray( "" ) ),
		/* 280 */	decodeChars( toCharArray( "" ) ),
		/* 281 */	decodeChars( toCharArray( "" ) ),
		/* 282 */	decodeChars( toCharArray( "" ) ),
		/* 283 */	decodeChars( toCharArray( "" ) ),
		/* 284 */	decodeChars( toCharArray( "" ) ),
		/* 285 */	decodeChars( toCharArray( "" ) ),
		/* 286 */	decodeChars( toCharArray( "" ) ),
		/* 287 */	decodeChars( toCharArray( "" ) ),
		/* 288 */	decodeChars( toCharArray( "" ) ),
		/* 289 */	decodeChars( toCharArray( "" ) ),
		/* 290 */	decodeChars( toCharArray( "" ) ),
		/* 291 */	decodeChars( toCharArray( "" ) ),
		/* 292 */	decodeChars( toCharArray( "" ) ),
		/* 293 */	decodeChars( toCharArray( "" ) ),
		/* 294 */	decodeChars( toCharArray( "" ) ),
		/* 295 */	decodeChars( toCharArray( "" ) ),
		/* 296 */	decodeChars( toCharArray( "" ) ),
		/* 297 */	decodeChars( toCharArray( "" ) ),
		/* 298 */	decodeChars( toCharArray( "" ) ),
		/* 299 */	decodeChars( toCharArray( "" ) ),
		/* 300 */	decodeChars( toCharArray( "" ) ),
		/* 301 */	decodeChars( toCharArray( "" ) ),
		/* 302 */	decodeChars( toCharArray( "" ) ),
		/* 303 */	decodeChars( toCharArray( "" ) ),
		/* 304 */	decodeChars( toCharArray( "" ) ),
		/* 305 */	decodeChars( toCharArray( "" ) ),
		/* 306 */	decodeChars( toCharArray( "" ) ),
		/* 307 */	decodeChars( toCharArray( "" ) ),
		/* 308 */	decodeChars( toCharArray( "" ) ),
		/* 309 */	decodeChars( toCharArray( "" ) ),
		/* 310 */	decodeChars( toCharArray( "" ) ),
		/* 311 */	decodeChars( toCharArray( "" ) ),
		/* 312 */	decodeChars( toCharArray( "" ) ),
		/* 313 */	decodeChars( toCharArray( "" ) ),
		/* 314 */	decodeChars( toCharArray( "" ) ),
		/* 315 */	decodeChars( toCharArray( "" ) ),
		/* 316 */	decodeChars( toCharArray( "" ) ),
		/* 317 */	decodeChars( toCharArray( "" ) ),
		/* 318 */	decodeChars( toCharArray( "" ) ),
		/* 319 */	decodeChars( toCharArray( "" ) ),
		/* 320 */	decodeChars( toCharArray( "" ) ),
		/* 321 */	decodeChars( toCharArray( "" ) ),
		/* 322 */	decodeChars( toCharArray( "" ) ),
		/* 323 */	decodeChars( toCharArray( "" ) ),
		/* 324 */	decodeChars( toCharArray( "" ) ),
		/* 325 */	decodeChars( toCharArray( "" ) ),
		/* 326 */	decodeChars( toCharArray( "" ) ),
		/* 327 */	decodeChars( toCharArray( "" ) ),
		/* 328 */	decodeChars( toCharArray( "" ) ),
		/* 329 */	decodeChars( toCharArray( "" ) ),
		/* 330 */	decodeChars( toCharArray( "" ) ),
		/* 331 */	decodeChars( toCharArray( "" ) ),
		/* 332 */	decodeChars( toCharArray( "" ) ),
		/* 333 */	decodeChars( toCharArray( "" ) ),
		/* 334 */	decodeChars( toCharArray( "" ) ),
		/* 335 */	decodeChars( toCharArray( "" ) ),
		/* 336 */	decodeChars( toCharArray( "" ) ),
		/* 337 */	decodeChars( toCharArray( "" ) ),
		/* 338 */	decodeChars( toCharArray( "" ) ),
		/* 339 */	decodeChars( toCharArray( "" ) ),
		/* 340 */	decodeChars( toCharArray( "" ) ),
		/* 341 */	decodeChars( toCharArray( "" ) ),
		/* 342 */	decodeChars( toCharArray( "" ) ),
		/* 343 */	decodeChars( toCharArray( "" ) ),
		/* 344 */	decodeChars( toCharArray( "" ) ),
		/* 345 */	decodeChars( toCharArray( "" ) ),
		/* 346 */	decodeChars( toCharArray( "" ) ),
		/* 347 */	decodeChars( toCharArray( "" ) ),
		/* 348 */	decodeChars( toCharArray( "" ) ),
		/* 349 */	decodeChars( toCharArray( "" ) ),
		/* 350 */	decodeChars( toCharArray( "" ) ),
		/* 351 */	decodeChars( toCharArray( "" ) ),
		/* 352 */	decodeChars( toCharArray( "" ) ),
		/* 353 */	decodeChars( toCharArray( "" ) ),
		/* 354 */	decodeChars( toCharArray( "" ) ),
		/* 355 */	decodeChars( toCharArray( "" ) ),
		/* 356 */	decodeChars( toCharArray( "" ) ),
		/* 357 */	decodeChars( toCharArray( "" ) ),
		/* 358 */	decodeChars( toCharArray( "" ) ),
		/* 359 */	decodeChars( toCharArray( "" ) ),
		/* 360 */	decodeChars( toCharArray( "" ) ),
		/* 361 */	decodeChars( toCharArray( "" ) ),
		/* 362 */	decodeChars( toCharArray( "" ) ),
		/* 363 */	decodeChars( toCharArray( "" ) ),
		/* 364 */	decodeChars( toCharArray( "" ) ),
		/* 365 */	decodeChars( toCharArray( "" ) ),
		/* 366 */	decodeChars( toCharArray( "" ) ),
		/* 367 */	decodeChars( toCharArray( "" ) ),
		/* 368 */	decodeChars( toCharArray( "" ) ),
		/* 369 */	decodeChars( toCharArray( "" ) ),
		/* 370 */	decodeChars( toCharArray( "" ) ),
		/* 371 */	decodeChars( toCharArray( "" ) ),
		/* 372 */	decodeChars( toCharArray( "" ) ),
		/* 373 */	decodeChars( toCharArray( "" ) ),
		/* 374 */	decodeChars( toCharArray( "" ) ),
		/* 375 */	decodeChars( toCharArray( "" ) ),
		/* 376 */	decodeChars( toCharArray( "" ) ),
		/* 377 */	decodeChars( toCharArray( "" ) ),
		/* 378 */	decodeChars( toCharArray( "" ) ),
		/* 379 */	decodeChars( toCharArray( "" ) ),
		/* 380 */	decodeChars( toCharArray( "" ) ),
		/* 381 */	decodeChars( toCharArray( "" ) ),
		/* 382 */	decodeChars( toCharArray( "" ) ),
		/* 383 */	decodeChars( toCharArray( "" ) )
		};

	private static String repertoireApplication = WDProjet.getInstance().getRepertoireApplication();
	private static String repertoireRacine = null;
	
	private static long walkFilesCallback(File file, WDCallback callback, WDObjet param, boolean bRecursive, boolean bDoubleThread )
	{
		long nbTotal = 0;
		File target = null;
		int nbParametre = 0;
		WDObjet objs[];
		if (callback != null)
		{
			nbParametre = Math.min(callback.getNbParametre(), 4);
		}
		
		File listFiles[] = file.listFiles(new DirectoryFilterC());
		sortFiles(listFiles);
		
		int nb = ((listFiles != null) ? listFiles.length : 0);
		
		for (int i=0; i<nb; i++)
		{
			if (bDoubleThread) 
			{
				if( UiThreadDispatcher.shouldStop( 0 ) ) {
					return -nbTotal;
				}
			}
			
			target = listFiles[i];
			nbTotal++;
			
			if (callback != null)
			{
				objs = new WDObjet[ nbParametre ];
				if( nbParametre > 0 ) {
					for (int j=1;j<=nbParametre;j++)
					{
						switch (j)
						{
							case 1:
								objs[j-1] = WDCallback.creerParamCallback( addTrailingSeparator(file.getPath()));
								break;
							case 2:
								objs[j-1] = WDCallback.creerParamCallback( target.getName());
								break;
							case 3:
								objs[j-1] = WDCallback.creerParamCallback( ((i == 0) ? 1 : 0));
								break;
							case 4:
								if (param != null)
									objs[j-1] = param;
								else
									objs[j-1] = WDObjet.NULL;
								break;
							default :
								break;
						}
					}
				}
				try
				{
					WDObjet result = callback.executerProcedureCallback( objs, 0);
					if( result == null || (result instanceof WDVoid))
						result = new WDBooleen(true);
					if (!result.getBoolean())
					{
						return -nbTotal;
					}
				}
				catch( Exception e ){
					WDErreurManager.signalerErreur( e.getMessage() );
				}
			}
		}
		if (bRecursive && (listFiles != null))
					for (int i=0; (i<listFiles.length); i++)
					{
						long nbRecu=walkFilesCallback(listFiles[i],callback,param,bRecursive,bDoubleThread);
						nbTotal+=Math.abs(nbRecu);
						if (nbRecu<0)
							return -nbTotal;
					}
		return nbTotal;
	}

	private static long walkFilesFiltered(File file, String sFiltreSaisi, WDCallback callback, WDObjet param, boolean bRecursive, boolean bDoubleThread, boolean bPremierPassage )
	{
		long nbTotal = 0;
		File target = null;
		int nbParametre = 0;
		WDObjet objs[];
		if (callback != null)
		{
			nbParametre = Math.min(callback.getNbParametre(), 4);
		}
		String sFiltre = sFiltreSaisi;
		if (sFiltre.equals(EMPTY_STRING))
		{
			sFiltre=STRINGS[16];
		}

		File listFiles[] = file.listFiles(new WildcardFileFilter(sFiltre));
		sortFiles(listFiles);
		
		int nb = ((listFiles != null) ? listFiles.length : 0);
		
		int iPassage=0;
		
		for (int i=0; i<nb; i++)
		{
			if (bDoubleThread) 
			{
				if( UiThreadDispatcher.shouldStop( 0 ) ) {
					return -nbTotal;
				}
			}
			
			if(i==0)
			{
				if(bPremierPassage)
				{
					iPassage=2; //C'est le premier passage sur le premier répertoire.
				}
				else
				{
					iPassage=1;
				}
			}
			else
				iPassage=0; //Ce n'est pas le premier élément de ce répertoire
				
			bPremierPassage=false;
	
			target = listFiles[i];
			nbTotal++;
			
			if (callback != null)
			{
				objs = new WDObjet[ nbParametre ];
				if( nbParametre > 0 ) {
					for (int j=1;j<=nbParametre;j++)
					{
						switch (j)
						{
							case 1:
								objs[j-1] = WDCallback.creerParamCallback( addTrailingSeparator(file.getPath()));
								break;
							case 2:
								objs[j-1] = WDCallback.creerParamCallback( target.getName());
								break;
							case 3:
								objs[j-1] = WDCallback.creerParamCallback( iPassage);
								break;
							case 4:
								if (param != null)
									objs[j-1] = param;
								else
									objs[j-1] = WDObjet.NULL;
								break;
							default :
								break;
						}
					}
				}

				try{
					WDObjet result = callback.executerProcedureCallback( objs, 0);
					if( result == null || (result instanceof WDVoid))
						result = new WDBooleen(true);
					if (!result.getBoolean())
					{
						return -nbTotal;
					}
				}
				catch( Exception e ){
					WDErreurManager.signalerErreur( e.getMessage() );
				}
			}
		}
		if (bRecursive)
		{
					//On a bien trouvé tous les fichiers dans le répertoire courant.
					//Il faut descendre dans les sous répertoires.
			listFiles = file.listFiles(new DirectoryFilterA());
			nb = ((listFiles !=null) ? listFiles.length : 0);
			for (int i=0;i<nb;i++)
			{
				if (bDoubleThread) 
				{
					if( UiThreadDispatcher.shouldStop( 0 ) ) {
						return -nbTotal;
					}
				}
	
				long nbRecu=walkFilesFiltered(listFiles[i],	sFiltre,callback,param,bRecursive,bDoubleThread,false);
				nbTotal+=Math.abs(nbRecu);
				if (nbRecu<0)
					return -nbTotal;
			}
		}
		return nbTotal;
	}

	private static long sumFileSizes(File file, boolean bRecursive, boolean bThreadOptimise )
	{
		long size = 0;
		File fichier = null;

		File listFiles[] = file.listFiles();

		if (listFiles != null)
		{
			for (int i = 0; i < listFiles.length; i++)
			{
				if( bThreadOptimise ) {
					if( UiThreadDispatcher.shouldStop( 0 ) ) {
						return -1;						
					}
				}
				fichier = listFiles[i];
				// Les liens symboliques sont ignorés
				if (!isSymbolicLink(fichier))
				{
					if (!fichier.isDirectory())
					{
						size += fichier.length();
					}
					else if (bRecursive)
					{
						long tailleSousRep = sumFileSizes(fichier, bRecursive, bThreadOptimise);
						if (tailleSousRep < 0) {
							return -1;						
						}
						size += tailleSousRep;					
					}
				}

			}
		}
		return size;
	}

	/***
	 * 
	 * @return Nombre d'éléments (négatif si le parcours a été interrompu)
	 */
	private static long appendPaths( StringBuffer buffer, File file, boolean bRecursive, boolean bOptimiseCPU )
	{
		long nbElement = 0;
		
		File tabFichiers[] = file.listFiles(new DirectoryFilterA());
		sortFiles(tabFichiers );
		if (tabFichiers != null && tabFichiers.length > 0)
		{
			File fichier = null;
			for (int i = 0; i < tabFichiers.length; i++)
			{
				if( bOptimiseCPU ) {
					if( UiThreadDispatcher.shouldStop( 0 ) ) {
						return -nbElement;						
					}
				}
			  fichier = tabFichiers[i];
			  nbElement++;

			  if( i!=0 )
				  buffer.append( STRINGS[18] );

			  buffer.append( fichier.getAbsolutePath() );
			}
		}
				//Il faut descendre dans les sous répertoires.
		if (bRecursive)
		{
			if (tabFichiers != null) for (int i = 0; i < tabFichiers.length; i++)
			{
				File fichier = tabFichiers[i];
	
				StringBuffer newBuffer = new StringBuffer();
				long nb = appendPaths(newBuffer, fichier, bRecursive, bOptimiseCPU);
				if( nbElement != 0 && nb != 0 )
					buffer.append( STRINGS[18] );
	
				buffer.append( newBuffer );
				nbElement += Math.abs(nb);
				if( nb<0 ) {
					return -nbElement;
				}
			}
		}
		return nbElement;
	}
	
	/***
	 * Permet de détecter l'encodage d'un flux de données
	 * @param bomBuffer Premiers octets du flux
	 * @return Type d'encodage si identifié, sinon <code>null</code>
	 */
	public static TextEncoding detectEncoding( byte[] bomBuffer )
	{
		if( TextEncoding.UTF_32_LE.matches( bomBuffer ) ) {
			return TextEncoding.UTF_32_LE;
		}
		if( TextEncoding.UTF_32_BE.matches( bomBuffer ) ) {
			return TextEncoding.UTF_32_BE;
		}
		if( TextEncoding.UTF_16_LE.matches( bomBuffer ) ) {
			return TextEncoding.UTF_16_LE;
		}
		if( TextEncoding.UTF_16_BE.matches( bomBuffer ) ) {
			return TextEncoding.UTF_16_BE;
		}
		if( TextEncoding.UTF_8.matches( bomBuffer ) ) {
			return TextEncoding.UTF_8;
		}
		return null;
	}

	/***
	 * Retourne le répertoire utilisateur
	 * @throws MessageCodeException Exception éventuelle. 
	 * @return Chemin du répertoire utilisateur
	 */
	public static final String getUserHomePath() throws MessageCodeException
	{
		String sRet = System.getProperty( STRINGS[23] );
		if( sRet == null ) {
			throw new MessageCodeException( WDMSG.formatNoArgs( STRINGS[24] ) );
		}
		return addTrailingSeparator( sRet );
	}

	/***
	 * Convertit un objet <code>File</code> en chemin.
	 * @param file Fichier
	 * @return Chemin
	 */
	public static final String toPathString( File file )
	{
		return removeSeparators( file.getPath() );
	}

	/***
	 * Retourne un fichier temporaire
	 * @param filePrefix Préfixe du fichier
	 * @param targetWorkingDir Répertoire cible pour la création du fichier. S'il n'est pas défini, le répertoire utilisateur sera utilisé, ou à défaut le répertoire de l'application.
	 * @return Chemin du fichier temporaire
	 */
	public static final String createTempPath( 	String filePrefix,
			  									String targetWorkingDir )
	{
		String sRet = "";
		
		if( targetWorkingDir == null || targetWorkingDir.equals( EMPTY_STRING ) )
		{
			try {
				targetWorkingDir = getUserHomePath();
			}
			catch( MessageCodeException e ) {
				Log2.printException( STRINGS[27], e );
			}
			
			if( targetWorkingDir == null || targetWorkingDir.equals( EMPTY_STRING ) )
			{
				targetWorkingDir = getRepertoireApplication();
			}
		}

		File originalFile = toFile( targetWorkingDir );
		if( ! originalFile.exists() || ! originalFile.isDirectory() ) {
			WDErreurManager.signalerErreur( WDMSG.formatWithTwo( STRINGS[25], targetWorkingDir, filePrefix ) + "\n" + WDMSG.formatNoArgs( STRINGS[11] ) );
		}
		
		if( filePrefix.length() > 3 ) {
			filePrefix = filePrefix.substring( 0, 3 );
		}
				  
		Random random = new Random();
		File tempFile = null;
		int iRandomWord;
		synchronized (FileUtils.class)
		{
			// Tirage d'un nom jusqu'à trouver un fichier inexistant
			do
			{
			  iRandomWord = (random.nextInt() & 0xFFFF);
			  sRet = addTrailingSeparator( originalFile.getPath() ) + filePrefix + Integer.toString( iRandomWord ) + (STRINGS[26] );
			  tempFile = new File( sRet );
			} while(tempFile != null && tempFile.exists());
		}
		return sRet;
	}

	/**
	 * Retourne ou modifie l'heure de dernière modification d'un fichier.
	 *
	 * @param sPathFile Chemin du fichier
	 * @param sHeure Heure à appliquer (si vide, l'heure n'est pas modifiée)
	 * @param nType Type des informations (seul 0 est traité)
	 *
	 * @return Heure appliquée, ou date de dernière modification du fichier
	 */
	public static String getFileTime( String sPathFile, String sHeure, int nType )
	{
		if( sPathFile == null || sPathFile.equals( "" )) {
			return "";
		}
		
		if (nType != 0x00)
		{
			WDErreurManager.signalerErreur( WDMSG.formatWithOne( STRINGS[376], WDMSG.getText( STRINGS[375] ) ) + "\n" + WDMSG.formatWithOne( STRINGS[2], String.valueOf(nType)));
		}
		String res = EMPTY_STRING;

		if( nType == 0x00)
		{
			File f = toFile( sPathFile );
			if (f.exists())
			{
				if (sHeure!=null && !sHeure.equals(EMPTY_STRING))
				{
					WDHeure heure = new WDHeure(sHeure);
					if (heure.estValide())
					{
						res = heure.getString();
						if (res.length()>=6)
							res=res.substring(0,6);

						Calendar calendar = Calendar.getInstance();
					    calendar.setTimeInMillis(f.lastModified());
					    calendar.set( Calendar.HOUR_OF_DAY, heure.getTHeure().getInt()-1  );
				    	
					    calendar.set( Calendar.MINUTE, heure.getMinute().getInt()  );						    	
					    calendar.set( Calendar.SECOND, heure.getSeconde().getInt() );						    	
					    
					    f.setLastModified(calendar.getTimeInMillis());
				    }
				}
				else
				{
					Date dNow = new Date(f.lastModified());
					res = Conversions.formatYearMonth(dNow);		
				}
			}
		}
		return res;
	}	

	/**
	 * Construit un nom de fichier à partir d'un chemin, d'un nom et d'un suffixe.
	 * 
	 * @param sPath Chemin du fichier.
	 * @param sName Nom du fichier.
	 * @param sExt Suffixe de fichier (avec ou sans le "."). 
	 * 
	 * @return Chemin du fichier complet.
	 */
	public static final String buildFileName( 	String sPath, 
												String sName, 
												String sExt )
	{		
		sPath = addTrailingSeparator( sPath );

		// Construction du buffer
		StringBuilder name = 
			new StringBuilder( 
					sPath.length() + sName.length() + 1 + ((sExt != null ) ? sExt.length() : 0 ) 
			);

		name.append( sPath )
			.append( sName );
		
		if( ! StringUtils.isNullOrEmpty( sExt ) ) 
		{
			if( sExt.charAt( 0 ) != '.' ) {
				name.append( '.' );
			}
			name.append( sExt );
		}
		return name.toString(); 
	}
	
	/**
	 * Retourne le nom normalisé du répertoire d'un chemin (le dernier élément du chemin n'est pas repris).
	 *
	 * @param sFichier Chemin du fichier
	 * @param bDetruitDernierRep Non utilisé
	 *
	 * @return Le chemin normalisé
	 */
	public static final String normalizeDirectory( String sFichier, boolean bDetruitDernierRep )
	{	
		File fDebug = toFile( sFichier );			
		
		String sSeparateurFichier = File.separator;
		if (sSeparateurFichier.equals(""))
		{
			sSeparateurFichier = STRINGS[20];
		}
		String tsElements[] = fDebug.getAbsolutePath().split( sSeparateurFichier );

		StringBuffer sb = new StringBuffer(tsElements[0]);
		
		String sAjouter = "";
		int nbElement = tsElements.length;

		for (int i = 1; i < (nbElement - 1); i++)
		{
			String  sEnCours =  tsElements[i];
					
			if (sEnCours.equals(STRINGS[19]))
			{
				sAjouter = "";
			}
			else if( ! sEnCours.equals("") )
			{
				if( ! sAjouter.equals("") )
				{
					sb.append( File.separator )
					  .append( sAjouter );
				}
				sAjouter = tsElements[i];
			}
		}

		if( ! sAjouter.equals("") )
		{
			sb.append( File.separator )
			  .append( sAjouter );			
		}
		String nom = sb.toString();

		if (nom.indexOf(File.separator)<0)
		{
			nom+=File.separator;
		}

		return nom;
	}

	/**
	 * Collecte l'ensemble des chemins de fichiers du répertoire indiqué. 
	 * 
	 * @param topPath Répertoire racine de collecte 
	 * @param filePaths Liste de collecte des chemins de fichiers
	 * @param recursive Collecte récursive à partir du répertoire racine ?
	 */
	public static final void collectPaths( 	File topPath, 
											ArrayList filePaths,
											boolean recursive )
	{
		File children[] = topPath.listFiles();
		if( children != null && children.length != 0 )
		{
			filePaths.add( topPath.getAbsolutePath() );
			
			for( int i = 0; i < children.length; i++ )
			{
				File child = children[ i ];
				
				if( child.isDirectory() && recursive ) {
					collectPaths( child, filePaths, recursive );
				}
				else {
					filePaths.add( child.getAbsolutePath() );
				}
			}
		}
	}

	/***
	 * Recopie le contenu d'un flux <code>InputStream</code> dans un fichier.
	 * @param inputStream Flux
	 * @param pathFic Fichier cible
	 * @throws IOException Exception éventuelle lors de la recopie des données.
	 */
	public static final void copyStreamToFile( InputStream inputStream, File pathFic )
	throws IOException
	{
		BufferedOutputStream outputStream = null;
		try			
		{
			outputStream = new BufferedOutputStream( new FileOutputStream( pathFic ) );
			int nb;
			byte[] buffer = new byte[ 4092 ];
			while( true  ) 
			{
				nb = inputStream.read(buffer);
				if( nb < 0 ) {
					break;
				}
				outputStream.write( buffer, 0, nb );
			}
			outputStream.flush();
		}
		finally	{
			try {
				if( inputStream != null ) {						
					inputStream.close();
				}
			}
			catch( IOException ignore ) {}
			
			try {
				if( outputStream != null ) {
					outputStream.close();
				}
			}
			catch( IOException ignore ) {}
		}		
	}
	
	/**
	 * Ecrit la chaine passée en paramètre dans un fichier. Si le fichier n'existe pas,
	 * il est créé (ainsi que son répertoire).
	 * 
	 * @param sChaine Chaine à écrire dans le fichier.
	 * @param sFichier Chemin du fichier.
	 * @param sEncodage Encodage du fichier (peut être <code>null</code>)
	 * @param bAjoutBom Ajout de la marque d'encodage (BOM) en début de fichier ?
	 * @throws MessageCodeException Message d'exception
	 */	
	public static final void writeStringToFile( String sChaine, 
												String sFichier, 
												String sEncodage, 
												boolean bAjoutBom) 
	throws MessageCodeException
	{
		ByteArrayInputStream byteArrayInputStream = null;
		FileOutputStream fileOutputStream = null;

		File f = createFileIfMissing( sFichier, true );
		try {
			byteArrayInputStream = 
				new ByteArrayInputStream( (sEncodage != null) 
						? sChaine.getBytes( sEncodage ) 
						: Conversions.stringToDefaultBytes( sChaine ) );
			
			fileOutputStream = new FileOutputStream( f );
			if( bAjoutBom ) 
			{ 
				// Ajout de la marque d'encodage
				String sEncodageFichier =  sEncodage;
				if( StringUtils.isNullOrEmpty( sEncodage ) )
				{
					if( WDProjet.getInstance().isModeAnsi() )
					{
						sEncodageFichier = CharsetMapping.getCharsetName();
					}
					else {
						sEncodageFichier = FileUtils.STRINGS[9];
					}
				}
				
	  			TextEncoding bom = TextEncoding.fromName( sEncodageFichier );
	  			if( bom != null ) {
	  				fileOutputStream.write( bom.getBom() );
	  			}
			}	

			byte[] buffer = new byte[ 4096 ];
			int nb;
			while( true  ) 
			{
				nb = byteArrayInputStream.read(buffer);
				if( nb < 0 ) {
					break;
				}
				fileOutputStream.write( buffer, 0, nb );
			}
		}
		catch( IOException exception )
		{
			throw new MessageCodeException( 
					WDMSG.formatWithOne( STRINGS[ 8 ], sFichier ), 
					exception.getMessage() );  
		}
		finally	{
			try {
				if( fileOutputStream != null ) {
					fileOutputStream.flush();
					fileOutputStream.close();
				}
			}
			catch( IOException ignore ) {}
			try {
				if( byteArrayInputStream != null ) {
					byteArrayInputStream.close();
				}
			}
			catch( IOException ignore ) {}
		}
	}
	
	/**
	 * Trie les fichiers à l'aide de {@link FileNameComparator}.
	 *
	 * @param files Fichiers à trier (peut être <code>null</code>)
	 */
	private static final void sortFiles( File[] files )
	{
		// On a besoin d'un tableau à plus de 1 élément pour trier ;-)
		if( files != null && files.length > 1 ) {
			Arrays.sort( files, new FileNameComparator() );
		}
	}
	
	/**
	 * Suppression récursive de fichiers
	 * @param file Objet de traitement.
	 * @param bCorbeilleDefaultKO Suppression sans contrôle des droits d'écriture ?
	 * @return L'aboutissement de l'effacement.
	 * @throws IOException Exception éventuelle d'entrée/sortie.
	 */
	private static boolean deleteRecursive(File file, boolean bCorbeilleDefaultKO) throws IOException
	{
		boolean bRet = false;

		if (file.isDirectory())
		{
			File t[] = file.listFiles();
			int size = (t == null) ? 0 : t.length;
			for (int i = 0; i < size; i++)
			{
				deleteRecursive(t[i], bCorbeilleDefaultKO);
			}
		}
		if (bCorbeilleDefaultKO)
		{
			if (file.delete())
				bRet = true;
		}
		else if (!file.canRead() || file.canWrite())
		{
			if (file.delete())
				bRet = true;
		}
		return bRet;
	}

	/**
	 * Indique si un fichier est en lecture seule.
	 * 
	 * @param sFichier Chemin du fichier
	 * @return <code>true</code> si le fichier est lisible mais pas modifiable.
	 * @throws MessageCodeException Si le fichier n'existe pas.
	 */
	public static final boolean isReadOnly( String sFichier ) throws MessageCodeException
	{
		File f = toFile( sFichier );
		if( ! f.exists() )
		{
			throw new MessageCodeException( 
					WDMSG.formatWithTwo( STRINGS[ 15 ], String.valueOf( -1 ), sFichier ), 
					WDMSG.formatNoArgs( STRINGS[ 1 ] ) );
		}
		if( f.canRead() && ! f.canWrite() ) {
			return true;
		}
		return false;
	}

	/**
	 * Supprime un fichier, ou les fichiers correspondant à un filtre (<code>*</code>, <code>?</code>).
	 * 
	 * @param sFichier Chemin du fichier ou filtre
	 * @param iOptions 0x008 : suppression des fichiers en lecture seule
	 * @return <code>true</code> si au moins un fichier a été supprimé.
	 * @throws MessageCodeException Erreur de suppression
	 */
	public static final boolean deleteFiles( String sFichier, int iOptions ) throws MessageCodeException
	{
		boolean bForce = ( iOptions & 0x008 ) == 0x008;
		if( sFichier.equals( EMPTY_STRING ) ) {
			return false;
		}
		String sChemin = toFile( sFichier ).getAbsolutePath();
		int nbSupprimes = 0;
		if( sChemin.indexOf( '*' ) == -1 && sChemin.indexOf( '?' ) == -1 )
		{
			File f = toFile( sChemin );
			if( ! f.exists() )
			{
				throw new MessageCodeException( 
						WDMSG.formatWithOne( STRINGS[ 378 ], f.toString() ), 
						WDMSG.formatNoArgs( STRINGS[ 1 ] ) );
			}
			if( ( f.canRead() && ! f.canWrite() && ! bForce ) || ! f.isFile() )
			{
				throw new MessageCodeException( 
						WDMSG.formatWithOne( STRINGS[ 378 ], f.toString() ), 
						WDMSG.formatNoArgs( STRINGS[ 377 ] ) );
			}
			if( ! f.delete() ) {
				throw new MessageCodeException( WDMSG.formatWithOne( STRINGS[ 378 ], f.toString() ) );
			}
			nbSupprimes = 1;
		}
		else
		{
			File[] files = listFilesByPattern( sChemin );
			if( files == null || files.length <= 0 ) {
				return false;
			}
			for( int i = 0; i < files.length; i++ )
			{
				if( files[ i ].isFile() )
				{
					File f = files[ i ];
					if( f.canRead() && ! f.canWrite() && ! bForce )
					{
						throw new MessageCodeException( 
								WDMSG.formatWithOne( STRINGS[ 378 ], f.toString() ), 
								WDMSG.formatNoArgs( STRINGS[ 377 ] ) );
					}
					if( ! f.delete() ) {
						throw new MessageCodeException( WDMSG.formatWithOne( STRINGS[ 378 ], f.toString() ) );
					}
					nbSupprimes++;
				}
			}
		}
		return nbSupprimes > 0;
	}

	/**
	 * Extrait des fichiers d'une archive jar dans le répertoire courant.
	 * 
	 * @param sJar Chemin de l'archive
	 * @param fichiers Noms des fichiers à extraire
	 * @return <code>true</code> si l'archive a pu être parcourue.
	 */
	public static boolean extractFromJar( String sJar, String[] fichiers )
	{
		boolean bRet = false;
		try
		{
			JarFile jar = new JarFile( normalizeSeparators( sJar ) );
			Enumeration<JarEntry> entries = jar.entries();
			while( entries.hasMoreElements() )
			{
				JarEntry entry = entries.nextElement();
				File entryFile = new File( entry.getName() );
				if( fichiers != null )
				{
					for( int i = 0; i < fichiers.length; i++ )
					{
						if( entryFile.getName().equalsIgnoreCase( fichiers[ i ] ) )
						{
							InputStream input = jar.getInputStream( entry );
							FileOutputStream output = new FileOutputStream( new File( fichiers[ i ] ) );
							while( input.available() > 0 ) {
								output.write( input.read() );
							}
							output.close();
							input.close();
						}
					}
				}
			}
			bRet = true;
		}
		catch( Exception e ) {}
		return bRet;
	}

	/**
	 * Lit le contenu d'un flux puis le ferme.
	 * 
	 * @param stream Flux à lire
	 * @param taille Nombre d'octets à lire (si négatif, le nombre d'octets disponibles)
	 * @return Octets lus
	 * @throws IOException Erreur de lecture
	 */
	public static final byte[] readBytes( InputStream stream, long taille ) throws IOException
	{
		byte[] buffer;
		try
		{
			buffer = new byte[ (int) ( taille < 0 ? stream.available() : taille ) ];
			int nb;
			for( int i = 0; i < buffer.length; i += nb )
			{
				nb = stream.read( buffer, i, buffer.length - i );
				if( nb < 0 ) {
					return buffer;
				}
			}
		}
		finally
		{
			if( stream != null )
			{
				try {
					stream.close();
				}
				catch( IOException ignore ) {}
			}
		}
		return buffer;
	}

	/**
	 * Lit le contenu d'une ressource ou d'un fichier.
	 * 
	 * @param sFichier Chemin de la ressource ou du fichier
	 * @param encoding Si non <code>null</code>, reçoit l'encodage détecté par la marque d'encodage (qui est alors ignorée)
	 * @return Contenu lu
	 * @throws MessageCodeException Erreur de lecture
	 */
	public static byte[] readFile( String sFichier, Holder<TextEncoding> encoding ) throws MessageCodeException
	{
		try
		{
			long taille = -1;
			InputStream stream = FileSystemUtils.openResource( sFichier );
			if( stream == null )
			{
				File f = toFile( sFichier );
				if( ! f.exists() )
				{
					throw new MessageCodeException( 
							WDMSG.formatWithOne( STRINGS[ 372 ], f.toString() ), 
							WDMSG.formatNoArgs( STRINGS[ 1 ] ) );
				}
				stream = openBuffered( f );
				taille = f.length();
				if( taille > Integer.MAX_VALUE ) {
					throw new MessageCodeException( STRINGS[ 373 ] );
				}
			}
			if( encoding != null )
			{
				BomInputStream bomStream = new BomInputStream( stream );
				bomStream.readBom();
				TextEncoding bom = bomStream.getEncoding();
				encoding.set( bom );
				long tailleBom = ( bom != null ) ? bom.getBomLength() : 0;
				stream = bomStream;
				taille -= tailleBom;
			}
			return readBytes( stream, taille );
		}
		catch( IOException e )
		{
			throw new MessageCodeException( WDMSG.getText( STRINGS[ 371 ] ), e.getMessage() );
		}
	}

	/***
	 * Permet de récupérer les attributs d'un fichier/répertoire.
	 * @param fichier Fichier à analyser
	 * @throws MessageCodeException Exception éventuelle.
	 * @return Attributs du fichier
	 */
	public static String getFileAttributes( File fichier )
	throws MessageCodeException
	{
		StringBuffer sRet=new StringBuffer();
		try			
		{
			if( fichier.canRead() ) {
				if( ! fichier.canWrite() ) {
					sRet.append( "" );
				}
			}
			if( fichier.isHidden() ) {
				sRet.append( "" );
			}
			if( FileSystemUtils.isSystemFile( fichier ) ) {
				sRet.append( "" );
			}
			if( fichier.isDirectory() ) {
				sRet.append( "" );
			}
		}
		catch( Exception e )
		{
			throw new MessageCodeException( 
					WDMSG.formatWithTwo( STRINGS[ 15 ], 
							Integer.toString( -1 ), fichier.getPath() ), 
							e.getMessage() ); 
		}
		return sRet.toString();
	}

	/***
	 * Liste les éléments d'un répertoire. 
	 * @param sPathFicWithWildCard Chemin du répertoire
	 * @param iTypeRecherche Type de recherche<BR/>
	 * 0x002 : sans parcours des sous-répertoires<BR/> 
	 * 0x004 : contrôle de l'interruption pendant le parcours<BR/> 
	 * @return Liste des chemins des éléments trouvés.
	 * @throws MessageCodeException Si le répertoire n'existe pas.	 
	 */
	public static final String listFilesRecursive( String sPathFicWithWildCard, 
			int iTypeRecherche )
	throws MessageCodeException
	{
		boolean bRecursive		= ( iTypeRecherche & 0x002 ) != 0x002;
		boolean bControleInterruption	= ( iTypeRecherche & 0x004 ) == 0x004;

		File target = toFile( sPathFicWithWildCard );
		if( ! target.exists() )
		{			
			throw new MessageCodeException( 
					WDMSG.formatWithOne( STRINGS[ 369 ], target.getPath() ) );
		}
		
		StringBuffer sRet = new StringBuffer();
		appendPaths( sRet, target, bRecursive, bControleInterruption );
		
		return sRet.toString();
	}

	/***
	 * Liste les fichiers en fonction d'un filtre de recherche
	 * @param sPathFileWithWildCards Chemin avec filtre de recherche
	 * @param iTypeRecherche Type de recherche des fichiers :<BR/>
	 * 0x002 : sans parcours des sous-répertoires<BR/> 
	 * 0x004 : contrôle de l'interruption pendant le parcours<BR/> 
	 * 0x010 : informations détaillées sur les fichiers<BR/>
	 * 0x100 : fichiers cachés ignorés (avec 0x010)<BR/> 
	 * 0x200 : répertoires cachés ignorés (avec 0x010)<BR/> 
	 * @return Liste des fichiers.
	 */
	public static String listFilesMatching( String sPathFileWithWildCards, 
			int iTypeRecherche )
	{
		boolean bRecursive		= ( iTypeRecherche & 0x002 ) != 0x002;
		boolean bControleInterruption			= ( iTypeRecherche & 0x004 ) == 0x004;
		boolean bInfosDetaillees	= ( iTypeRecherche & 0x010 ) == 0x010;
		boolean bIgnoreFichiersCaches 	= ( ( iTypeRecherche & 0x100 ) == 0x100) && bInfosDetaillees ;
		boolean bIgnoreRepCaches 			= ( ( iTypeRecherche & 0x200 ) == 0x200) && bInfosDetaillees ;
		
		String sLecteur = addTrailingSeparator( extractPathPart( 
				sPathFileWithWildCards, 
				0x01 ) );
		String sPathFile = normalizeSeparators( addTrailingSeparator( extractPathPart( 
				sPathFileWithWildCards, 
				0x02 ) ) );
		
		if( sPathFile.equals("") )
		{
			sPathFile = getRepertoireApplication();
		}
		else if( sLecteur.equals("") )
		{
			if( ! sPathFile.startsWith( File.separator ) ) {
				sPathFile = getRepertoireApplication() + File.separator + sPathFile;
			}
			else {
				sPathFile = getRootDirectory() + File.separator + sPathFile;
			}
		}
		else
		{
			sPathFile = sLecteur + sPathFile;		
		}
		
		// Filtre sur le nom et l'extension
		String sPathFileWithFileNamePattern = extractPathPart( 
				sPathFileWithWildCards, 
				0x04|0x08 );
					
		File target = toFile( sPathFile );

		StringBuffer sRet = new StringBuffer();		
				
		try
		{
			if( target.exists() )
			{
				appendListing( sRet, target, sPathFileWithFileNamePattern, bRecursive, bControleInterruption, bInfosDetaillees, bIgnoreFichiersCaches, bIgnoreRepCaches );
			}
		}
		catch( IllegalArgumentException e )
		{
			throw e;
		}
		return sRet.toString();
	}

	/**
	 * Renomme un fichier
	 * @param sFicSrc Fichier source
	 * @param sFicDst Fichier cible
	 * @throws MessageCodeException Exception potentielle liée à la présence d'un des fichiers source/cible.
	 * @return <code>true</code> si le fichier a pu être correctement renommé. 
	 */
	public static final boolean renameFile( String sFicSrc, String sFicDst )
	throws MessageCodeException
	{
		boolean bRet = true;
		
		File srcFile = toFile( sFicSrc );
		File dstFile = toFile( sFicDst );

		if (sFicSrc.equals(EMPTY_STRING) || sFicDst.equals(EMPTY_STRING))
		{
			throw new MessageCodeException( 
					WDMSG.formatNoArgs( STRINGS[ 3 ] ) );
		}
		if (!srcFile.exists())
		{
			throw new MessageCodeException( 
					WDMSG.formatWithTwo( STRINGS[ 4 ], 
							srcFile.toString(), 
							dstFile.toString() ), 
							WDMSG.formatNoArgs( STRINGS[ 1 ] ) );
		}
		if( dstFile.exists() )
		{
			throw new MessageCodeException( 
					WDMSG.formatWithTwo( STRINGS[ 4 ], 
							srcFile.toString(), 
							dstFile.toString() ), 
							WDMSG.formatNoArgs( STRINGS[ 5 ] ) );
		}
		if (FileSystemUtils.getVolume( srcFile ) != FileSystemUtils.getVolume( dstFile ))
		{
			throw new MessageCodeException( 
					WDMSG.formatWithTwo( STRINGS[ 4 ], 
							srcFile.toString(), 
							dstFile.toString() ), 
							WDMSG.formatNoArgs( STRINGS[ 6 ] ) );
		}
		try
		{
			if (!srcFile.renameTo( dstFile ))
			{			
				bRet = false;
			}
		}
		catch( Exception e1 )
		{
			throw new MessageCodeException( 
					WDMSG.formatWithTwo( STRINGS[ 4 ], 
							srcFile.toString(), 
							dstFile.toString() ), 
							e1.getMessage() );
		}
		return bRet;
	}
	
	/***
	 * Retourne un objet <code>File</code> à partir d'un chemin. Si le chemin n'est pas absolu, il est
	 * considéré comme relatif au répertoire de l'application, ou au répertoire racine s'il commence
	 * par un séparateur.
	 *
	 * @param sPathWithoutWildCard Chemin ou fichier à retourner
	 * @return Fichier
	 */
	public static File toFile( String sPathWithoutWildCard )
	{
		String sPathFic = normalizeSeparators( sPathWithoutWildCard );

		File file = new File( sPathFic );
		try
		{
			if( ! file.isAbsolute() )
			{
				if( ! sPathFic.equals("") 
						&& sPathFic.lastIndexOf( ':' ) == (sPathFic.length()-1) ) {
					// Chemin se terminant par ':'
					return new File( sPathFic + File.separator );
				}
				if( sPathFic.indexOf( File.separator ) != 0
					||  sPathFic.indexOf( File.separator, 1 ) == 1 ) 
				{
					file = new File( getRepertoireApplication(), sPathFic );
				}
				else 
				{
					file = new File( getRootDirectory(), sPathFic );
				}
			}
		}
		catch( IllegalArgumentException e1 )
		{
			throw e1;
		}
		return file;
	}

	/***
	 * Encode une chaine pour une URL.
	 * @param sString Chaine à encoder.
	 * @return Chaine encodée (ou vide en cas d'erreur d'encodage). 
	 */
	public static final String urlEncode( String sString )
	{
		String sRet = EMPTY_STRING;
		if( sString == null ) {
			sString = EMPTY_STRING;
		}
		try {
			sRet = URLEncoder
					.encode( sString, STRINGS[ 22 ] )
					.replaceAll( STRINGS[ 367 ], STRINGS[ 368 ] );
		}
		catch( UnsupportedEncodingException e ) {}
		return sRet;		
	}


	/**
	 * Permet d'indiquer si le chemin correspond à un répertoire.
	 * 
	 * @param sPath Chemin testé.
	 * 
	 * @return <code>true</code> si le chemin correspond à un répertoire.
	 */
	public static final boolean isDirectory( String sPath )
	{
		File directory = toFile( sPath );
		try
		{ 
			return directory.exists() && directory.isDirectory();
		}
		catch( IllegalArgumentException e )
		{
			throw e;
		}
	}

	public static final String mimeTypeForExtension( String sFileExtension )
	{
		sFileExtension = sFileExtension.toLowerCase();
		if      ( sFileExtension.equals( STRINGS[  316 ] ) ) return STRINGS[  76 ];
	    else if ( sFileExtension.equals( STRINGS[  52  ] ) ) return STRINGS[  318 ];
	    else if ( sFileExtension.equals( STRINGS[  231 ] ) ) return STRINGS[  318 ];
        else if ( sFileExtension.equals( STRINGS[  352 ] ) ) return STRINGS[  318 ];
	    else if ( sFileExtension.equals( STRINGS[  64  ] ) ) return STRINGS[  42  ];
	    else if ( sFileExtension.equals( STRINGS[  69  ] ) ) return STRINGS[  46  ];
	    else if ( sFileExtension.equals( STRINGS[  258 ] ) ) return STRINGS[  77  ];
	    else if ( sFileExtension.equals( STRINGS[  325 ] ) ) return STRINGS[  256 ];
	    else if ( sFileExtension.equals( STRINGS[  258 ] ) ) return STRINGS[  256 ];
	    else if ( sFileExtension.equals( STRINGS[  353 ] ) ) return STRINGS[  188 ];
	    else if ( sFileExtension.equals( STRINGS[  86  ] ) ) return STRINGS[  188 ];
	    else if ( sFileExtension.equals( STRINGS[  364 ] ) ) return STRINGS[  185 ];
	    else if ( sFileExtension.equals( STRINGS[  206 ] ) ) return STRINGS[  236 ];
	    else if ( sFileExtension.equals( STRINGS[  291 ] ) ) return STRINGS[  324 ];
	    else if ( sFileExtension.equals( STRINGS[  360 ] ) ) return STRINGS[  324 ];
	    else if ( sFileExtension.equals( STRINGS[  348 ] ) ) return STRINGS[  240 ];
	    else if ( sFileExtension.equals( STRINGS[  361 ] ) ) return STRINGS[  240 ];
	    else if ( sFileExtension.equals( STRINGS[  97  ] ) ) return STRINGS[  240 ];
	    else if ( sFileExtension.equals( STRINGS[  234 ] ) ) return STRINGS[  240 ];
	    else if ( sFileExtension.equals( STRINGS[  252 ] ) ) return STRINGS[  244 ];
	    else if ( sFileExtension.equals( STRINGS[  122 ] ) ) return STRINGS[  244 ];
	    else if ( sFileExtension.equals( STRINGS[  45  ] ) ) return STRINGS[  301 ];
	    else if ( sFileExtension.equals( STRINGS[  170 ] ) ) return STRINGS[  301 ];
	    else if ( sFileExtension.equals( STRINGS[  51  ] ) ) return STRINGS[  263 ];
	    else if ( sFileExtension.equals( STRINGS[  117 ] ) ) return STRINGS[  99  ];
	    else if ( sFileExtension.equals( STRINGS[  257 ] ) ) return STRINGS[  317 ];
	    else if ( sFileExtension.equals( STRINGS[  339 ] ) ) return STRINGS[  222 ];
	    else if ( sFileExtension.equals( STRINGS[  131 ] ) ) return STRINGS[  56  ];
	    else if ( sFileExtension.equals( STRINGS[  203 ] ) ) return STRINGS[  246 ];
	    else if ( sFileExtension.equals( STRINGS[  57  ] ) ) return STRINGS[  269 ];
	    else if ( sFileExtension.equals( STRINGS[  41  ] ) ) return STRINGS[  67  ];
	    else if ( sFileExtension.equals( STRINGS[  154 ] ) ) return STRINGS[  334 ];
	    else if ( sFileExtension.equals( STRINGS[  107 ] ) ) return STRINGS[  109 ];
	    else if ( sFileExtension.equals( STRINGS[  137 ] ) ) return STRINGS[  109 ];
	    else if ( sFileExtension.equals( STRINGS[  333 ] ) ) return STRINGS[  236 ];
	    else if ( sFileExtension.equals( STRINGS[  165 ] ) ) return STRINGS[  79  ];
	    else if ( sFileExtension.equals( STRINGS[  230 ] ) ) return STRINGS[  326 ];
	    else if ( sFileExtension.equals( STRINGS[  49  ] ) ) return STRINGS[  144 ];
	    else if ( sFileExtension.equals( STRINGS[  194 ] ) ) return STRINGS[  198 ];
	    else if ( sFileExtension.equals( STRINGS[  39  ] ) ) return STRINGS[  241 ];
	    else if ( sFileExtension.equals( STRINGS[  177 ] ) ) return STRINGS[  233 ];
	    else if ( sFileExtension.equals( STRINGS[  347 ] ) ) return STRINGS[  233 ];
	    else if ( sFileExtension.equals( STRINGS[  199 ] ) ) return STRINGS[  283 ];
	    else if ( sFileExtension.equals( STRINGS[  132 ] ) ) return STRINGS[  136 ];
	    else if ( sFileExtension.equals( STRINGS[  153 ] ) ) return STRINGS[  78  ];
	    else if ( sFileExtension.equals( STRINGS[  127 ] ) ) return STRINGS[  78  ];
	    else if ( sFileExtension.equals( STRINGS[  284 ] ) ) return STRINGS[  78  ];
	    else if ( sFileExtension.equals( STRINGS[  278 ] ) ) return STRINGS[  78  ];
	    else if ( sFileExtension.equals( STRINGS[  128 ] ) ) return STRINGS[  35  ];
	    else if ( sFileExtension.equals( STRINGS[  71  ] ) ) return STRINGS[  226 ];
	    else if ( sFileExtension.equals( STRINGS[  314 ] ) ) return STRINGS[  68  ];
	    else if ( sFileExtension.equals( STRINGS[  286 ] ) ||
	              sFileExtension.equals( STRINGS[  84  ] ) 	)	return STRINGS[  34  ];
	    else if ( sFileExtension.equals( STRINGS[  321 ] ) ||
	              sFileExtension.equals( STRINGS[  307 ] )   )	return STRINGS[  101 ];
	    else if ( sFileExtension.equals( STRINGS[  280 ] ) ) return STRINGS[  276 ];
	    else if ( sFileExtension.equals( STRINGS[  213 ] ) ) return STRINGS[  224 ];
	    else if ( sFileExtension.equals( STRINGS[  323 ] ) ) return STRINGS[  35  ];
	    else if ( sFileExtension.equals( STRINGS[  166 ] ) ) return STRINGS[  304 ];
	    else if ( sFileExtension.equals( STRINGS[  121 ] ) ) return STRINGS[  217 ];
	    else if ( sFileExtension.equals( STRINGS[  112 ] ) ) return STRINGS[  217 ];
	    else if ( sFileExtension.equals( STRINGS[  251 ] ) ) return STRINGS[  349 ];
	    else if ( sFileExtension.equals( STRINGS[  319 ] ) ) return STRINGS[  218 ];
	    else if ( sFileExtension.equals( STRINGS[  272 ] ) ) return STRINGS[  123 ];
	    else if ( sFileExtension.equals( STRINGS[  201 ] ) ) return STRINGS[  139 ];
	    else if ( sFileExtension.equals( STRINGS[  151 ] ) ) return STRINGS[  129 ];
	    else if ( sFileExtension.equals( STRINGS[  104 ] ) ) return STRINGS[  82  ];
	    else if ( sFileExtension.equals( STRINGS[  120 ] ) ) return STRINGS[  302 ];
	    else if ( sFileExtension.equals( STRINGS[  212 ] ) ) return STRINGS[  87  ];
	    else if ( sFileExtension.equals( STRINGS[  95  ] ) ) return STRINGS[  245 ];
	    else if ( sFileExtension.equals( STRINGS[  142 ] ) ) return STRINGS[  180 ];
	    else if ( sFileExtension.equals( STRINGS[  366 ] ) ||
	              sFileExtension.equals( STRINGS[  249 ] ) ||
	              sFileExtension.equals( STRINGS[  160 ] ) ||
	              sFileExtension.equals( STRINGS[  130 ] )		)	return STRINGS[  299 ];
	    else if ((sFileExtension.equals( STRINGS[  119 ] )) ||
				(sFileExtension.equals( STRINGS[  355 ] )) ||
				(sFileExtension.equals( STRINGS[  205 ] )) ||
				(sFileExtension.equals( STRINGS[  253 ] )) ||
				(sFileExtension.equals( STRINGS[  138 ] )) ||
				(sFileExtension.equals( STRINGS[  336 ] ) ))	return STRINGS[  196 ];
	    else if ( sFileExtension.equals( STRINGS[  266 ] ) ) return STRINGS[  155 ];
	    else if ( sFileExtension.equals( STRINGS[  289 ] ) ||
	              sFileExtension.equals( STRINGS[  312 ] ) ||
	              sFileExtension.equals( STRINGS[  70  ] )	)	return STRINGS[  62  ];
	    else if ( sFileExtension.equals( STRINGS[  227 ] ) ) return STRINGS[  267 ];
	    else if ( sFileExtension.equals( STRINGS[  315 ] ) ) return STRINGS[  338 ];
	    else if ( sFileExtension.equals( STRINGS[  187 ] ) ||
	              sFileExtension.equals( STRINGS[  351 ] )	)	return STRINGS[  192 ];
	    else if ( sFileExtension.equals( STRINGS[  61  ] ) ) return STRINGS[  296 ];
	    else if ( sFileExtension.equals( STRINGS[  175 ] ) ) return STRINGS[  311 ];
	    else if ( sFileExtension.equals( STRINGS[  111 ] ) ) return STRINGS[  47  ];
	    else if ( sFileExtension.equals( STRINGS[  103 ] ) ||
	              sFileExtension.equals( STRINGS[  225 ] ) ||
	              sFileExtension.equals( STRINGS[  54  ] ) ||
	              sFileExtension.equals( STRINGS[  184 ] )	)	return STRINGS[  34  ];
	    else if ( sFileExtension.equals( STRINGS[  36  ] ) ) return STRINGS[  295 ];
	    else if ( sFileExtension.equals( STRINGS[  85  ] ) ) return STRINGS[  340 ];
	    else if ( sFileExtension.equals( STRINGS[  292 ] ) ) return STRINGS[  209 ];
	    else if ( sFileExtension.equals( STRINGS[  358 ] ) ) return STRINGS[  163 ];
	    else if ( sFileExtension.equals( STRINGS[  72  ] ) ) return STRINGS[  330 ];
	    else if ( sFileExtension.equals( STRINGS[  150 ] ) ) return STRINGS[  162 ];
	    else if ( sFileExtension.equals( STRINGS[  242 ] ) ) return STRINGS[  164 ];
	    else if ( sFileExtension.equals( STRINGS[  247 ] ) ) return STRINGS[  362 ];
	    else if ( sFileExtension.equals( STRINGS[  125 ] ) ||
	              sFileExtension.equals( STRINGS[  157 ] ) ||
	              sFileExtension.equals( STRINGS[  92  ] )	)	return STRINGS[  94  ];
	    else if ( sFileExtension.equals( STRINGS[  202 ] ) ) return STRINGS[  43  ];
	    else if ( sFileExtension.equals( STRINGS[  354 ] ) ) return STRINGS[  219 ];
	    else if ( sFileExtension.equals( STRINGS[  190 ] ) ) return STRINGS[  81  ];
	    else if ( sFileExtension.equals( STRINGS[  148 ] ) ) return STRINGS[  38  ];
	    else if ( sFileExtension.equals( STRINGS[  113 ] ) ) return STRINGS[  277 ];
	    else if ( sFileExtension.equals( STRINGS[  113 ] ) ) return STRINGS[  337 ];
	    else if ( sFileExtension.equals( STRINGS[  211 ] ) ) return STRINGS[  350 ];
	    else if ( sFileExtension.equals( STRINGS[  106 ] ) ) return STRINGS[  195 ];
	    else if ( sFileExtension.equals( STRINGS[  345 ] ) ) return STRINGS[  356 ];
	    else if ( sFileExtension.equals( STRINGS[  55  ] ) ) return STRINGS[  297 ];
	    else if ( sFileExtension.equals( STRINGS[  343 ] ) ||
	              sFileExtension.equals( STRINGS[  189 ] ) ||
	              sFileExtension.equals( STRINGS[  300 ] ) ||
	              sFileExtension.equals( STRINGS[  281 ] )	)	return STRINGS[  48  ];
	    else if ( sFileExtension.equals( STRINGS[  359 ] ) ) return STRINGS[  365 ];
	    else if ( sFileExtension.equals( STRINGS[  331 ] ) ) return STRINGS[  223 ];
	    else if ( sFileExtension.equals( STRINGS[  346 ] ) ) return STRINGS[  262 ];
	    else if ( sFileExtension.equals( STRINGS[  111 ] ) ) return STRINGS[  303 ];
	    else if ( sFileExtension.equals( STRINGS[  294 ] ) ||
	              sFileExtension.equals( STRINGS[  32  ] ) ||
	              sFileExtension.equals( STRINGS[  253 ] )	)	return STRINGS[  118 ];
	    else if ( sFileExtension.equals( STRINGS[  173 ] ) ||
	              sFileExtension.equals( STRINGS[  265 ] )	)	return STRINGS[  40  ];
	    else if ( sFileExtension.equals( STRINGS[  156 ] ) ||
	              sFileExtension.equals( STRINGS[  221 ]	)	)	return STRINGS[  100 ];
	    else if ( sFileExtension.equals( STRINGS[  183 ] ) ) return STRINGS[  168 ];
	    else if ( sFileExtension.equals( STRINGS[  178 ] ) ) return STRINGS[  159 ];
	    else if ( sFileExtension.equals( STRINGS[  133 ] ) ) return STRINGS[  91  ];
	    else if ( sFileExtension.equals( STRINGS[  273 ] ) ) return STRINGS[  200 ];
	    else if ( sFileExtension.equals( STRINGS[  140 ] ) ) return STRINGS[  344 ];
	    else if ( sFileExtension.equals( STRINGS[  310 ] ) ) return STRINGS[  210 ];
	    else if ( sFileExtension.equals( STRINGS[  260 ] ) ) return STRINGS[  65  ];
	    else if ( sFileExtension.equals( STRINGS[  108 ] ) ||
	              sFileExtension.equals( STRINGS[  197 ]	)	)	return STRINGS[  193 ];
	    else if ( sFileExtension.equals( STRINGS[  50  ] ) ) return STRINGS[  33  ];
	    else if ( sFileExtension.equals( STRINGS[  58  ] ) ) return STRINGS[  158 ];
	    else if ( sFileExtension.equals( STRINGS[  44  ] ) ) return STRINGS[  271 ];
	    else if ( sFileExtension.equals( STRINGS[  237 ] ) ||
	              sFileExtension.equals( STRINGS[  96  ] )	)	return STRINGS[  191 ];
	    else if ( sFileExtension.equals( STRINGS[  167 ] ) ) return STRINGS[  37  ];
	    else if ( sFileExtension.equals( STRINGS[  152 ] ) ) return STRINGS[  215 ];
	    else if ( sFileExtension.equals( STRINGS[  243 ] ) ) return STRINGS[  31  ];
	    else if ( sFileExtension.equals( STRINGS[  288 ] ) ||
	              sFileExtension.equals( STRINGS[  186 ] ) ||
	              sFileExtension.equals( STRINGS[  83  ] )	)	return STRINGS[  235 ];
	    else if ( sFileExtension.equals( STRINGS[  182 ] ) ) return STRINGS[  89  ];
	    else if ( sFileExtension.equals( STRINGS[  174 ] ) ) return STRINGS[  264 ];
	    else if ((sFileExtension.equals( STRINGS[  268 ] )) ||
				(sFileExtension.equals( STRINGS[  268 ] )))	return STRINGS[  285 ];
	    else if ( sFileExtension.equals( STRINGS[  268 ] ) ) return STRINGS[  306 ];
	    else if ( sFileExtension.equals( STRINGS[  93  ] ) ) return STRINGS[  282 ];
	    else if ( sFileExtension.equals( STRINGS[  165 ] ) ||
	              sFileExtension.equals( STRINGS[  147 ]	)	)	return STRINGS[  172 ];
	    else if ( sFileExtension.equals( STRINGS[  146 ] ) ) return STRINGS[  109 ];
	    else if ( sFileExtension.equals( STRINGS[  335 ] ) ||
	              sFileExtension.equals( STRINGS[  53  ] ) ||
	              sFileExtension.equals( STRINGS[  207 ]	)	)	return STRINGS[  216 ];
	    else if ( sFileExtension.equals( STRINGS[  134 ] ) ||
	              sFileExtension.equals( STRINGS[  293 ]	)	)	return STRINGS[  309 ];
	    else if ( sFileExtension.equals( STRINGS[  270 ] ) ) return STRINGS[  250 ];
	    else if ( sFileExtension.equals( STRINGS[  270 ] ) ) return STRINGS[  214 ];
	    else if ( sFileExtension.equals( STRINGS[  254 ] ) ) return STRINGS[  275 ];
	    else if ( sFileExtension.equals( STRINGS[  357 ] ) ) return STRINGS[  74  ];
	    else if ( sFileExtension.equals( STRINGS[  328 ] ) ) return STRINGS[  145 ];
	    else if ( sFileExtension.equals( STRINGS[  60  ] ) ) return STRINGS[  149 ];
	    else if ( sFileExtension.equals( STRINGS[  313 ] ) ) return STRINGS[  228 ];
	    else if ( sFileExtension.equals( STRINGS[  115 ] ) ) return STRINGS[  320 ];
	    else if ( sFileExtension.equals( STRINGS[  248 ] ) ) return STRINGS[  143 ];
	    else if ( sFileExtension.equals( STRINGS[  259 ] ) ) return STRINGS[  75  ];
	    else if ((sFileExtension.equals( STRINGS[  220 ] )) ||
				(sFileExtension.equals( STRINGS[  135 ] )))	return STRINGS[  59  ];
	    else if ((sFileExtension.equals( STRINGS[  322 ] )) ||
	             (sFileExtension.equals( STRINGS[  238 ] )) ||
	             (sFileExtension.equals( STRINGS[  66  ] )) ) 	return STRINGS[  124 ];
	    else if ( sFileExtension.equals( STRINGS[  208 ] ) ||
	              sFileExtension.equals( STRINGS[  363 ] ) 	)	return STRINGS[  90  ];
	    else if ( sFileExtension.equals( STRINGS[  179 ] ) ) return STRINGS[  176 ];
	    else if ((sFileExtension.equals( STRINGS[  181 ] )) ||
				(sFileExtension.equals( STRINGS[  329 ] )) ||
				(sFileExtension.equals( STRINGS[  63  ] )) ||
				(sFileExtension.equals( STRINGS[  102 ] )) ||
				(sFileExtension.equals( STRINGS[  364 ] )) ||
				(sFileExtension.equals( STRINGS[  342 ] )) ||
				(sFileExtension.equals( STRINGS[  229 ] )) ||
				(sFileExtension.equals( STRINGS[  73  ] )) ||
				(sFileExtension.equals( STRINGS[  305 ] )))	return STRINGS[  185 ];
	    else if ( sFileExtension.equals( STRINGS[  171 ] ) ) return STRINGS[  161 ];
	    else if ( sFileExtension.equals( STRINGS[  280 ] ) ) return STRINGS[  80  ];
	    else if ( sFileExtension.equals( STRINGS[  261 ] ) ||
	              sFileExtension.equals( STRINGS[  298 ] ) 	)	return STRINGS[  255 ];
	    else if ( sFileExtension.equals( STRINGS[  116 ] ) ) return STRINGS[  105 ];
	    else if ( sFileExtension.equals( STRINGS[  341 ] ) ) return STRINGS[  232 ];
	    else if ( sFileExtension.equals( STRINGS[  126 ] ) ) return STRINGS[  204 ];
	    else if ( sFileExtension.equals( STRINGS[  114 ] ) ) return STRINGS[  287 ];
	    else if ( sFileExtension.equals( STRINGS[  110 ] ) ) return STRINGS[  290 ];
	    else if ( sFileExtension.equals( STRINGS[  51  ] ) ) return STRINGS[  30  ];
	    else if ( sFileExtension.equals( STRINGS[  274 ] ) ) return STRINGS[  98  ];
	    else if ( sFileExtension.equals( STRINGS[  327 ] ) ) return STRINGS[  308 ];
	    else if ( sFileExtension.equals( STRINGS[  279 ] ) ) return STRINGS[  169 ];
	    else if ( sFileExtension.equals( STRINGS[  332 ] ) ) return STRINGS[  88  ];
	    else if ( sFileExtension.equals( STRINGS[  239 ] ) ||
	              sFileExtension.equals( STRINGS[  208 ] ) 	)	return STRINGS[  141 ];
	    else 
	    	return EMPTY_STRING;
	}
	
	//******************************************************************
	// Fonctions liées aux résultats des fonctions d'interrogation
	// en version multiple.

	private static FileListState searchState =null;
	
	/***
	 * Fonction de recherche de fichier
	 * @param sFiltre Filtre de recherche (vide pour obtenir l'élément suivant de la recherche en cours)
	 * @param iTypeFiltre Type de filtre : selon sa valeur, la recherche porte sur les fichiers
	 * ou sur les répertoires.
	 * @return nom de l'élément suivant, ou chaine vide.
	 */
	public static final String nextFileName( String sFiltre, int iTypeFiltre )
	{
		boolean bCheminAvecProchain = false;
		if( ( iTypeFiltre & 0x37 ) != 0x37 )
		{
			if( ( iTypeFiltre & 0x27 ) == 0x27 ) {
				bCheminAvecProchain =true;
			}
			else{
				WDErreurManager.signalerErreur( WDMSG.formatNoArgs( STRINGS[ 0 ] ) );
				bCheminAvecProchain=true;
			}
		}

		searchState = FileListState.getInstance();
		
	    synchronized( searchState.getClass() )
	    {
	    	if( ! sFiltre.equals("") )
	    	{
	          sFiltre = normalizeSeparators( sFiltre );     
	          searchState.CheminCourant = bCheminAvecProchain;
		      int iEtoile = sFiltre.indexOf( '*' );
		      int iInterrogation = sFiltre.indexOf( '?' );
		      
		      if( iEtoile != -1 || iInterrogation != -1 )
		      {
		    	 // Cas où l'on a des wildcard
		    	 searchState.listFiles = listFilesByPattern( sFiltre );
		      }
		      else
		      {
			      // Cas où on trouve un fichier précis.
			      searchState.listFiles = new File[ 1 ];
			      searchState.listFiles[ 0 ] = toFile( sFiltre );
		      }
	    			      
	    	  searchState.position = 0;
	    	}
	      	else
	      	{
	      		searchState.position++;
	            bCheminAvecProchain = searchState.CheminCourant;
	         }
	    	 sFiltre=EMPTY_STRING;
	    	 if (searchState.listFiles != null)
	    	 {
    			File file = null;
	    		if (bCheminAvecProchain)
	    		{
    		      int nbFic = searchState.listFiles.length;
    		      while (searchState.position < nbFic)
    		      {
    		    	file = searchState.listFiles[searchState.position];
    		    	if( file.isFile() )
    		    	{
    		    		break;
    		    	}
    		        searchState.position++;
    		      }
    		      if( file != null && file.isFile())
    		      {
	   		            sFiltre = file.getName();
    		      }
	    		}
	    		else
	    		{
	   		      int nbFic = searchState.listFiles.length;
	   		      while (searchState.position < nbFic)
	   		      {
	   		    	file = searchState.listFiles[searchState.position];
	   		    	if(file.isDirectory())
	   		    	{
	   		    		break;
	   		    	}
	   		        searchState.position++;
	   		      }
	   		      if( file != null && file.isDirectory() )
	   		      {
	   		    	  sFiltre = file.getName();
	   		      }
	    		}
	    	 }
	    	 return sFiltre;
	      }
	}

	/**
	 * Applique une procédure à chaque élément d'un répertoire.<BR/>
	 * Les paramètres passés à la procédure sont successivement (selon leur nombre, 4 au plus)<BR/>
	 * - le répertoire en cours<BR/>
	 * - le nom de l'élément rencontré<BR/>
	 * - 1 pour le premier élément du répertoire, 0 sinon<BR/>
	 * - le paramètre transmis<BR/>
	 * Le parcours s'arrête si la procédure renvoie faux.
	 * @param sFiltre Répertoire à parcourir
	 * @param sProcedure Procédure à utiliser
	 * @param param Paramètre à transmettre à la procédure
	 * @param iTypeFiltre 0x002 : sans parcours des sous-répertoires ; 0x004 : contrôle de l'interruption pendant le parcours
	 * @return le nombre d'éléments parcourus.
	 * @throws MessageCodeException Si le répertoire n'existe pas.
	 */
	public static final long applyProcedureToFiles( String sFiltre, 
										String sProcedure, 
										WDObjet param, 
										int iTypeFiltre )
	throws MessageCodeException
	{
		WDCallback callback = WDCallback.chercherProcedure(sProcedure, -1);
		if (callback == null)
		{
			WDErreurManager.signalerErreur( WDMSG.formatWithOne( STRINGS[ 17 ], sProcedure ) );
		}
		boolean bInclueSousRepertoire	= ( iTypeFiltre & 0x002 ) != 0x002;
		boolean bDoubleThread			= ( iTypeFiltre & 0x004 ) == 0x004;

		long nbElT = 0;
		
		File target = toFile( sFiltre );
		
		if( ! target.exists() )
		{
			throw new MessageCodeException( 
					WDMSG.formatWithOne( STRINGS[ 369 ], target.getPath() ) );
		}
		nbElT = Math.abs(walkFilesCallback( target, callback, param, bInclueSousRepertoire, bDoubleThread ));
		
		return nbElT;
	}

	/**
	 * Applique une procédure à chaque fichier respectant un filtre de recherche.<BR/>
	 * Les paramètres passés à la procédure sont successivement (selon leur nombre, 4 au plus)<BR/>
	 * - le répertoire en cours<BR/>
	 * - le nom du fichier rencontré<BR/>
	 * - 2 pour le premier fichier du parcours, 1 pour le premier fichier d'un sous-répertoire, 0 sinon<BR/>
	 * - le paramètre transmis<BR/>
	 * @param sFiltre Chemin avec filtre de recherche
	 * @param sProcedure Procédure à utiliser
	 * @param param Paramètre à transmettre à la procédure
	 * @param iTypeFiltre 0x002 : sans parcours des sous-répertoires ; 0x004 : contrôle de l'interruption pendant le parcours
	 * @return le nombre de fichiers parcourus (0 si le répertoire n'existe pas).
	 */
	public static long applyProcedureToMatchingFiles( String sFiltre, 
										String sProcedure, 
										WDObjet param, 
										int iTypeFiltre )
	{
		WDCallback callback = WDCallback.chercherProcedure(sProcedure, -1);
		if (callback == null)
		{
			WDErreurManager.signalerErreur( WDMSG.formatWithOne( STRINGS[ 17 ], sProcedure ) );
		}
		boolean bInclueSousRepertoire	= ( iTypeFiltre & 0x002 ) != 0x002;
		boolean bDoubleThread			= ( iTypeFiltre & 0x004 ) == 0x004;

		String sLecteur = addTrailingSeparator( extractPathPart( sFiltre, 0x01 ) );
		String sPathFile = normalizeSeparators( addTrailingSeparator( extractPathPart( sFiltre, 0x02 ) ) );
		if( sPathFile.equals("") )
		{
			sPathFile = getRepertoireApplication();
		}
		else if( sLecteur.equals("") )
		{
			if( ! sPathFile.startsWith( File.separator ) ) {
				sPathFile = getRepertoireApplication() + File.separator + sPathFile;
			}
			else {
				sPathFile = getRootDirectory() + File.separator + sPathFile;
			}
		}
		else
		{
			sPathFile = sLecteur + sPathFile;
		}
		String sMasque = extractPathPart( sFiltre, 0x04|0x08 );
		File target = toFile( sPathFile );
		return target.exists() 
				? Math.abs( walkFilesFiltered( target, sMasque, callback, param, bInclueSousRepertoire, bDoubleThread, true ) ) 
				: 0;
	}

	/**
	 * Retourne la taille d'un répertoire donné.  
	 * 
	 * @param sRepertoire Chemin du répertoire dont on souhaite la taille.
	 * @param bInclueSousRep  Inclure les sous répertoires dans le calcul ?
	 * @param bThreadOptimise Contrôler l'interruption pendant le parcours ?
	 * 
	 * @return Taille en octets du répertoire ou, -1 si le parcours a été interrompu.
	 */
	public static final long getFolderSize( String sRepertoire, 
						boolean bInclueSousRep, 
						boolean bThreadOptimise)
	throws MessageCodeException
	{
		if( sRepertoire == null || sRepertoire.equals( EMPTY_STRING ) ) {
			throw new MessageCodeException( 
					WDMSG.formatNoArgs( STRINGS[ 3 ] ) ); 
		}
		File target = toFile( sRepertoire );
		if( ! target.exists() ) {
			throw new MessageCodeException( 
					WDMSG.formatWithOne( STRINGS[ 12 ], target.toString() ), 
					WDMSG.formatNoArgs( STRINGS[ 10 ] ) ); 
		}	
		if( ! target.isDirectory() )
		{
			throw new MessageCodeException( 
					WDMSG.formatWithOne( STRINGS[ 12 ], target.toString() ), 
					WDMSG.formatNoArgs( STRINGS[ 11 ] ) ); 
		}
		
		return sumFileSizes( target, bInclueSousRep, bThreadOptimise );
	}

	/***
	 * Ajoute au buffer la liste des fichiers d'un répertoire respectant un filtre.
	 * @param buffer Buffer utilisé pour l'écriture
	 * @param fichier Répertoire à lister
	 * @param sFiltreEtoile Filtre de recherche (avec <code>*</code>, <code>?</code>, etc...)
	 * @param bRecursive Parcourir les sous-répertoires ?
	 * @param bControleInterruption Contrôler l'interruption pendant le parcours ?
	 * @param bInfosDetaillees Ajouter les informations détaillées des fichiers ?
	 * @param bIgnoreFichiersCaches Ignorer les fichiers cachés ?
	 * @param bIgnoreRepCaches Ignorer les répertoires cachés ?
	 * @return Nombre global de fichiers (négatif si le parcours a été interrompu)
	 */
	private static long appendListing( StringBuffer buffer, 
											File fichier, 
											String sFiltreEtoile, 
											boolean bRecursive, 
											boolean bControleInterruption, 
											boolean bInfosDetaillees, 
											boolean bIgnoreFichiersCaches, 
											boolean bIgnoreRepCaches )
	{
		long nbFichierTotal = 0;
		if( sFiltreEtoile.equals("") ) {
			sFiltreEtoile = STRINGS[ 16 ];
		}		
		if( ! fichier.isDirectory() ) {
			return nbFichierTotal;
		}
		else
		{
			// Ajout des fichiers du répertoire.
			File liste[] = fichier.listFiles(new WildcardFileFilter(sFiltreEtoile) );
			sortFiles( liste );			
			int nbFichier = (liste != null) ? liste.length : 0;
			if( nbFichier > 0 )
			{
				for( int i = 0; i < nbFichier; i++ )
				{
					if( bControleInterruption ) {
						if( UiThreadDispatcher.shouldStop( 0 ) ) {
							return -nbFichierTotal;
						}
					}
					File currentFile = liste[i];
					nbFichierTotal++;

					if( ! bIgnoreFichiersCaches || ! currentFile.isHidden() )
					{
						if( i!=0 )
							buffer.append( STRINGS[18] );			
	
						if( bInfosDetaillees ) {
							buffer.append( describeFile( currentFile ) );
						}
						else {
							buffer.append( currentFile.getAbsolutePath() );
						}
					}
				}
			}
			
			// Ajout des sous répertoires et de leur contenu si demandé.
			if( bRecursive )
			{
				File sousRepertoires[] = fichier.listFiles(new DirectoryFilterB());
				if( sousRepertoires != null )
				{
					for( int i = 0; i < sousRepertoires.length; i++ )
					{
						if( bControleInterruption ) {
							if( UiThreadDispatcher.shouldStop( 0 ) ) {
								return -nbFichierTotal;
							}
						}
						File file = sousRepertoires[ i ];
						if( ! bIgnoreRepCaches || ! file.isHidden() )
						{
							StringBuffer buffRec = new StringBuffer();
							long nbFicherT =  appendListing( buffRec, 
									file, 
									sFiltreEtoile, 
									bRecursive, 
									bControleInterruption, 
									bInfosDetaillees, 
									bIgnoreFichiersCaches, 
									bIgnoreRepCaches);
							
							if( nbFichierTotal != 0 && nbFicherT != 0 )
							{							
								buffer.append( STRINGS[18] );			
							}
							
							buffer.append( buffRec );
							nbFichierTotal += Math.abs(nbFicherT);
							
							if (nbFicherT < 0)
								return -nbFichierTotal;
						}
					}
				}
			}
		}
		return nbFichierTotal;
	}	
	
	// Retourne le type associé à l'extension du chemin
	public static final String getMimeType( String sChemin )
	{
		return FileUtils.mimeTypeForExtension( extractPathPart( 
				sChemin, 
				0x08 ) );
	}

	/**
	 * Crée un fichier s'il n'existe pas.
	 * 
	 * @param sFichier Chemin du fichier
	 * @param bCreerRepertoire Créer le répertoire parent s'il n'existe pas ?
	 * @return Fichier
	 * @throws MessageCodeException Erreur de création
	 */
	public static final File createFileIfMissing( String sFichier, boolean bCreerRepertoire ) throws MessageCodeException
	{
		File f = toFile( sFichier );
		try
		{
			if( ! f.exists() )
			{
				if( bCreerRepertoire )
				{
					File parent = f.getParentFile();
					if( ! parent.exists() ) {
						parent.mkdirs();
					}
				}
				f.createNewFile();
			}
			return f;
		}
		catch( Exception e )
		{
			throw new MessageCodeException( WDMSG.formatWithOne( STRINGS[ 21 ], f.getPath() ), e.getMessage() );
		}
	}
	
	/**
	 * Retourne le répertoire de l'application.
	 * 
	 * @return Répertoire de l'application.
	 */
	public static final synchronized String getRepertoireApplication()
	{
		return repertoireApplication;
	}
	
	/**
	 * Applique au chemin deux remplacements par le délimiteur indiqué.
	 * 
	 * @param sFichier Chemin d'un fichier.
	 * @param sDelimiter Délimiteur
	 * 
	 * @return Chemin obtenu, ou chaine vide si le chemin est <code>null</code>.
	 */
	public static final String replaceSeparators( String sFichier, String sDelimiter )
	{
		return ( sFichier != null ) 
				? StringUtils.replace( StringUtils.replace( sFichier, "", sDelimiter ), "", sDelimiter ) 
				: "";
	}

	
	/**
	 * Retourne ou modifie la date et l'heure de dernière modification d'un fichier.
	 * @param sPathFile Chemin du fichier
	 * @param sDateSaisie Date et heure à appliquer, si elle est saisie
	 * @param nType Type des informations (seul 0 est traité)
	 * @return Chaine représentant la date/heure.
	 */
	public static String getFormattedDateTime( 	String sPathFile,
												String sDateSaisie,
												int nType )
	{
		if( sPathFile == null || sPathFile.equals("")) {
			return "";
		}
		
		if ( nType != 0x00 ) {
			WDErreurManager.signalerErreur( WDMSG.formatNoArgs( STRINGS[ 370 ] ) );
		}
		String res = "";

		File fic = toFile( sPathFile );
		if (fic.exists())
		{
			if (sDateSaisie!=null && !sDateSaisie.equals(EMPTY_STRING))
			{
				WDDateHeure dateheure = new WDDateHeure(sDateSaisie);
				res = dateheure.getString();
				if (res.length()>=14)
					res=res.substring(0,14);

				Calendar calendar = Calendar.getInstance();
			    calendar.setTimeInMillis(fic.lastModified());	
			    calendar.set( Calendar.HOUR_OF_DAY, dateheure.getTHeure().getInt()-1  );
		    	
			    calendar.set( Calendar.MINUTE, dateheure.getMinute().getInt()  );						    	
			    calendar.set( Calendar.SECOND, dateheure.getSeconde().getInt() );
			    calendar.set(dateheure.getAnnee().getInt(), dateheure.getMois().getInt()-1, dateheure.getJour().getInt());
			    
			    if (calendar.getTimeInMillis()<0)
					return "";
			    
			    fic.setLastModified(calendar.getTimeInMillis());
			}
			else
			{
				Date dNow = new Date(fic.lastModified());
				res = Conversions.formatDateTime14(dNow);
			}
		}
		return res;
	}
	
	/**
	 * Permet de créer un répertoire et les sous répertoires, si nécessaire
	 * @param sFile Chemin du répertoire
	 * @return <code>true</code> si la création a réussi ou s'il existe déjà
	 */
	public static final boolean createDirectories( String sFile ) throws MessageCodeException
	{
		boolean bRet = true;
		File f = toFile( sFile );
		try
		{
			if( ! f.exists() ) 
			{
				if( ! f.mkdirs() ) {
					bRet = false;
				}
			}
		}
		catch( Exception e ) {
			throw new MessageCodeException(WDMSG.formatWithOne( STRINGS[ 381 ], f.toString() ), e.getMessage());
		}		
		return bRet;
	}
	
	/***
	 * Retourne un fichier temporaire
	 * 
	 * @param sPrefix Préfixe du fichier
	 * @param sSuffix Suffixe du fichier
	 * @return Objet file
	 * @throws IOException Exception
	*/
	public static final File createTempFile( String sPrefix, String sSuffix ) 
	throws IOException
	{
		File f = null;
		try {
			f = File.createTempFile(sPrefix,sSuffix);
		}
		catch( Exception e ) 
		{
			f = toFile( sPrefix + System.currentTimeMillis() + sSuffix );
			f.createNewFile();
		}
		return f;
	}
	
	/**
	 * Retourne les attributs du fichier concerné.  
	 * 
	 * @param sPathFicWithWildCard Chemin du fichier.
	 * 
	 * @return Attributs du fichier.
	 */
	public static final String getFileInfo( String sPathFicWithWildCard ) 
	throws MessageCodeException
	{
		File f =  toFile( sPathFicWithWildCard );
		if( sPathFicWithWildCard.equals( EMPTY_STRING )
				|| ! f.exists() )
		{ 
			throw new MessageCodeException( 
					WDMSG.formatNoArgs( STRINGS[ 1 ] ) ); 
		}
		
	    return getFileAttributes( f );
	}

	/**
	 * Retourne la taille d'un fichier.
	 * 
	 * @param sFichier Chemin du fichier
	 * @return Taille du fichier, ou -1 si le chemin n'est pas renseigné.
	 * @throws MessageCodeException Si le fichier n'existe pas ou en cas d'erreur.
	 */
	public static final long getFileSize( String sFichier ) throws MessageCodeException
	{
		if( sFichier != null && ! sFichier.equals( EMPTY_STRING ) )
		{
			File f = toFile( sFichier );
			if( ! f.exists() ) {
				throw new MessageCodeException( WDMSG.formatWithOne( STRINGS[ 14 ], f.toString() ) );
			}
			try {
				return f.length();
			}
			catch( Exception e ) {
				throw new MessageCodeException( WDMSG.formatWithOne( STRINGS[ 13 ], f.toString() ), e.getMessage() );
			}
		}
		return -1;
	}
	
	/**
	 * Renvoie ou modifie la date de dernière modification du fichier.<BR/>
	 * @param sPathFile Chemin du fichier
	 * @param sDateSaisie Date à appliquer, si elle est saisie
	 * @param nType Type des informations (seul 0 est traité)
	 * @return Chaine contenant la date
	 */
	public static String getFormattedDate( 	String sPathFile,
											String sDateSaisie,
											int nType )
	{
		if( sPathFile == null || sPathFile.equals("")) {
			return "";
		}
		
		if ( nType != 0x00 ) {
			WDErreurManager.signalerErreur( WDMSG.formatWithOne( STRINGS[ 2 ], String.valueOf( nType ) ) );
		}
		String res = "";
		if( nType == 0x00)
		{
			File fic = toFile( normalizeSeparators( sPathFile ) );
			if (fic.exists())
			{
				if (sDateSaisie!=null && !sDateSaisie.equals(EMPTY_STRING))
				{
					WDDate dateValide = new WDDate(sDateSaisie);
					if (dateValide.estValide())	// Si la date est correctement formée
					{
						res = dateValide.getString();

						Calendar calendar = Calendar.getInstance();
					    calendar.setTimeInMillis(fic.lastModified());	
						calendar.set(dateValide.getAnnee().getInt(), dateValide.getMois().getInt()-1, dateValide.getJour().getInt());
	
					    if (calendar.getTimeInMillis()<0)
							return "";
					    
					    fic.setLastModified(calendar.getTimeInMillis());					    	
					}
				}
				else // Cas sans date à appliquer : on retourne la date de dernière modification
				{
					res = Conversions.formatDate( new Date(fic.lastModified()) );
				}
			}
		}
		return res;
	}
	
	/**
	 * Met à jour le répertoire racine à partir du répertoire de l'application.
	 */
	private static final synchronized void updateRootDirectory() {
		File rep = toFile( getRepertoireApplication() );
		File repActuel = rep.getParentFile();
		while( repActuel != null ) {
			rep = repActuel;
			repActuel = repActuel.getParentFile();
		}
		String sRep = rep.getPath();
		if (sRep.endsWith(STRINGS[374]))
		{
			sRep = sRep.substring(0,sRep.lastIndexOf("")+1);		
		}
		repertoireRacine = sRep;
	}

	/**
	 * Modifie le répertoire de l'application.
	 * 
	 * @param sRepertoire Nouveau répertoire
	 * @return Chemin absolu du répertoire
	 * @throws MessageCodeException Si le chemin n'est pas un répertoire existant.
	 */
	public static final synchronized String setRepertoireApplication( String sRepertoire ) throws MessageCodeException
	{
		File f = toFile( sRepertoire );
		if( f.exists() && f.isDirectory() )
		{
			repertoireApplication = f.getAbsolutePath();
			updateRootDirectory();
			return repertoireApplication;
		}
		throw new MessageCodeException( WDMSG.formatNoArgs( STRINGS[ 380 ] ) );
	}

	/**
	 * Teste si le fichier passé en paramètre est un lien symbolique
	 * 
	 * @param file Le fichier à tester
	 * 
	 * @return <code>true</code> si le fichier est un lien symbolique sinon <code>false</code>
	 */
	public static boolean isSymbolicLink( final File file )
	{
		boolean bRet = false;
		try			
		{ 
			//	 Si on n'est pas sous Windows on détecte si le fichier est un lien symbolique
			if( ! WDProjet.OS_WINDOWS ) 
			{
				File canoniqueFile;
				if( file.getParent() == null ) {
					canoniqueFile = file;
				}
				else
				{
					File parentFichierCanonique = file.getParentFile().getCanonicalFile();
					canoniqueFile = new File( parentFichierCanonique, file.getName() );
				}
				if( ! canoniqueFile.getCanonicalFile().equals( canoniqueFile.getAbsoluteFile() ) )
				{
					//	 Si les chemins canonique et absolu ne correspondent pas
					//	 => alors le fichier est un lien symbolique
					bRet = true; 
				}
			}
		}
		catch( Exception e ){
			Log2.logException( STRINGS[ 379 ] + file.getPath(), e );
		}
		return bRet;
	}
	
	/***
	 * Supprime un répertoire.
	 * @param sPathRep Chemin du répertoire à supprimer
	 * @param iDetruire Type de destruction :<BR/>
	 * 0x000 : suppression du répertoire seul<BR/>
	 * 0x001 : suppression du répertoire et de son contenu<BR/>
	 * 0x008 : suppression sans contrôle des droits d'écriture<BR/>
	 * 0x009 : combinaison de 0x001 et 0x008<BR/>
	 * @return <code>true</code> si l'opération a réussi.
	 * @throws MessageCodeException Exception éventuelle
	 */
	public static final boolean deleteFileOrDirectory( String sPathRep, int iDetruire )
	throws MessageCodeException
	{
		boolean bCorbeilleDefaultKO = false;
		 
		try			
		{
			boolean bDetruitLeDefaut = false;
			
			if     ( iDetruire == 0x09 ) {
				bDetruitLeDefaut=true;
				bCorbeilleDefaultKO=true;
			}
			else if( iDetruire == 0x01 ) {
				bDetruitLeDefaut=true;
				bCorbeilleDefaultKO=false;
			}
			else if( iDetruire == 0x08 ) {
				bCorbeilleDefaultKO=true;
			}
			else if( iDetruire != 0x00 )
			{
				WDErreurManager.signalerErreur( WDMSG.formatNoArgs(STRINGS[383]));
			}

		  	File fichier = toFile( sPathRep );
		  	
		  	if( bDetruitLeDefaut )
		  	{
		      	if( ! fichier.isDirectory() )
		      	{
		      		throw new MessageCodeException( 
		      				WDMSG.formatWithOne( STRINGS[369], fichier.toString() ) ); 
		      	}
		      	if( ! deleteRecursive( fichier, bCorbeilleDefaultKO ) ) {
		      		throw new MessageCodeException( WDMSG.formatNoArgs(STRINGS[382]));
		      	}
		  	}
		  	else
		  	{
				if( ! fichier.isDirectory() )	{
					throw new MessageCodeException( 
							WDMSG.formatNoArgs( STRINGS[ 369 ] ), 
							fichier.toString() );
				}
				else 
				{ 
					boolean bTouRessortiAvecTrue=false;
					if( bCorbeilleDefaultKO )
					{
						bTouRessortiAvecTrue = fichier.delete();
					}
					else if( ! fichier.canRead() || fichier.canWrite() ) 
					{
						if( fichier.delete() ) {
							bTouRessortiAvecTrue = true;
						}	
					}
					if( ! bTouRessortiAvecTrue ) {
						throw new MessageCodeException( WDMSG.formatNoArgs(STRINGS[382]));
					}
				}
			}
		}
		catch( IOException exception ) {
			throw new MessageCodeException( 
					WDMSG.formatNoArgs( STRINGS[ 382 ] ), 
					exception.getMessage() );  	
		}
		return true;
	}
	
	/**
	 * Comparaison de deux fichiers.
	 * 
	 * @param sFicSrc  Fichier source.
	 * @param sFicDst  Fichier destination.
	 * 
	 * @return <code>1</code> si différent, <code>0</code> si identiques, <code>-1</code> si le fichier source n'existe pas ou <code>-2</code> si le fichier cible n'existe pas.
	 */
	public static final int compareFiles( String sFicSrc, String sFicDst )
	throws MessageCodeException
	{
		BufferedInputStream fsSrc = null;

		int iRet = 0;
		
		File fichierSrc = toFile( sFicSrc );
		if ( ! fichierSrc.exists() ) {
			iRet = -1;
		}
		else
		{
			File fichierDst = toFile( sFicDst );
			
			if (!fichierDst.exists())
			{
				iRet=-2;
			}
			else if ( fichierSrc.equals( fichierDst ) ) {
				iRet = 0;
			}
			else if ( fichierSrc.length() != fichierDst.length() ) {
				iRet = 1; // Si les tailles diffèrent, les fichiers ne peuvent pas être identiques.
			}
			else
			{
				final int SIZE = 65536; // Comparaison par blocs de 64 Ko.
				byte[] bytesSrc = new byte[ SIZE ];
				byte[] bytesDst = new byte[ SIZE ];
				
				BufferedInputStream fsDst = null;
				boolean bEgaux = false;
				try               
				{
					fsSrc = openBuffered( fichierSrc );
					fsDst = openBuffered( fichierDst );

					int nb;
					do
					{
						nb = fsSrc.read( bytesSrc );
						bEgaux = ( nb == fsDst.read( bytesDst ) && Arrays.equals( bytesSrc, bytesDst ) );
					}
					while ( bEgaux && ( nb > -1 ) );
				}
				catch( IOException e ){
					throw new MessageCodeException( 
							WDMSG.formatWithTwo( STRINGS[ 29 ], 
									fichierSrc.toString(), 
									fichierDst.toString() ), e.getMessage() );  
				}
				finally
				{
					try{
						if( fsSrc != null ) {
							fsSrc.close();
						}
						if( fsDst != null ) {
							fsDst.close();
						}
					}
					catch( IOException ignore ) {}
				}
				if( ! bEgaux ) {
					iRet = 1;
				}
			}
		}
		return iRet;
	}

	/***
	 * Ouvre un flux bufferisé en lecture, avec une taille de buffer adaptée à la taille du fichier.
	 * @param fic Fichier à ouvrir
	 * @return Flux bufferisé. 
	 * @throws FileNotFoundException Exception si le fichier n'existe pas.
	 */
	public static final BufferedInputStream openBuffered( File fic )
		throws FileNotFoundException
	{
		long length = fic.length();
		if( length <= 0 ) {
			length = 1;
		}
		FileInputStream stream = null;
		int bufferSize = BUFFER_SIZE;
		try {
			stream = new FileInputStream( fic );
			if( length > BUFFER_SIZE ) {
				bufferSize = BUFFER_SIZE;
			}
			else {
				bufferSize = (int)length;
			}
		}
		catch( FileNotFoundException e ) {
			throw e;
		}
		return new BufferedInputStream( stream, bufferSize );
	}
	
	/**
	 * Retourne le répertoire racine (calculé au premier appel).
	 * 
	 * @return Répertoire racine.
	 */
	public static String getRootDirectory()
	{
		if( repertoireRacine == null ) {
			updateRootDirectory();
		}
		return repertoireRacine;
	}
	
	/**
	 * Décodage d'une chaine de caractère encodée dans le format URL.
	 * En cas de chaine mal formée, le décodage est retenté sur la partie précédant le premier
	 * caractère nul ou le premier <code>%</code>.
	 * @param s Chaine à décoder.
	 * @return Chaine décodée
	 */
	public static final String urlDecode( String s )
	{
		if( s == null )
			s = EMPTY_STRING;
		String decoded = "";
		try {
			decoded = URLDecoder.decode( s, STRINGS[ 22 ] );
		}
		catch( IllegalArgumentException e ){
			int i;
			boolean bPossedeZeroTerminal = false; 
			if( (i = s.indexOf( (char)0 ) ) >= 0 )
			{
				bPossedeZeroTerminal = true;
				s = s.substring( 0, i );
			} 
			
			boolean bPossedePourCent = false;
			if( (i = s.indexOf( '%' ) ) >= 0 )
			{
				bPossedePourCent = true;
				s = s.substring( 0, i );
			} 
			
			decoded = ( ( bPossedeZeroTerminal || bPossedePourCent ) ) ? urlDecode( s ) : "";
		}
		catch( UnsupportedEncodingException e ) {}
		return decoded;		
	}
	
	/**
	 * Extrait une ou plusieurs parties d'un chemin.<BR/>
	 * 0x01 : lecteur (ou serveur et partage d'un chemin UNC)<BR/>
	 * 0x02 : répertoire<BR/>
	 * 0x04 : nom du fichier sans extension<BR/>
	 * 0x08 : extension (avec le point)<BR/>
	 * @param sPathFile Chemin à traiter
	 * @param lElement Eléments à retourner (combinaison des valeurs ci-dessus)
	 * @return Parties demandées du chemin, ou chaine vide si le chemin dépasse 260 caractères
	 */ 
	public static final String extractPathPart( String sPathFile, int lElement )
	{ 			   
		String sFilePath = "";
		
		sPathFile = normalizeSeparators( sPathFile );
		if( sPathFile.length() > 260 ) {
			return "";
		}
		StringBuffer validatedFilePath = new StringBuffer( sFilePath );

		if( ! sPathFile.startsWith( File.separator + File.separator ) ) 
		{
			if( ( sPathFile.length() > 1 ) && ( sPathFile.charAt(1) == ':' ) )
			{
			    // Lettre de lecteur, de type C:
			    if( ( lElement & 0x01 ) == 0x01 )
			    {
			    	validatedFilePath.append( sPathFile.substring( 0, 2 ) );
			    }
			    // suppression de ces 2 caractères du chemin...
			    sPathFile = sPathFile.substring( 2, sPathFile.length() );
			}
		}
		else
		{
		    // Chemin UNC : recherche du séparateur suivant le nom de machine
			int nPosSlash = sPathFile.indexOf( File.separator, 2 );
			if( nPosSlash != -1 )
			{
				String sSlash = File.separator;
				int nPosSlash2 = sPathFile.indexOf( sSlash, nPosSlash + 1 );
				if( nPosSlash2 != -1 )
				{
					// le partage est suivi d'un chemin...
					if( (lElement & 0x01) == 0x01 )
					{
						validatedFilePath.append( sPathFile.substring( 0, nPosSlash2 ) );
					}
					sPathFile = sPathFile.substring( nPosSlash2, sPathFile.length() );
				}
				else
				{
					// le chemin ne contient que le serveur et le partage...
					if( (lElement & 0x01) == 0x01 )
					{
						validatedFilePath.append( sPathFile.substring( 0, sPathFile.length() ) );
					}
					sPathFile = "";
				}
			}
		}

	    int nPosSlash;
		if( ( nPosSlash = sPathFile.lastIndexOf( File.separator ) ) != -1 ) 
		{
		    // 2 : répertoire, avec le séparateur final
		    if( ( lElement & 0x02 ) == 0x02 ) {
		    	validatedFilePath.append( sPathFile.substring( 0, nPosSlash + 1 ) );
		    }
			// suppression du chemin...
		    sPathFile = sPathFile.substring( nPosSlash + 1, sPathFile.length() );
		}
		
	    // Il ne reste que le nom du fichier avec son extension
		int nPosPoint;
		if( ( nPosPoint = sPathFile.lastIndexOf( '.' ) ) != -1 )
		{
		  if( ( lElement & 0x04 ) == 0x04 ) {
			  // 4 : nom du fichier sans extension
			  validatedFilePath.append( sPathFile.substring( 0, nPosPoint ) );
		  }
		  String extension = sPathFile.substring( nPosPoint, sPathFile.length() );		     
			  
		  // 8 : extension
		  if( ( lElement & 0x08 ) == 0x08 ) {
			  validatedFilePath.append( extension );
		  }
		}
		else
		{
			  // 4 : nom du fichier (sans extension)
			  if( ( lElement & 0x04 ) == 0x04 ) { 
				  validatedFilePath.append( sPathFile.substring( 0, sPathFile.length() ) );				  
			  }
		}
			 
		sFilePath = validatedFilePath.toString();									
		return sFilePath;
	}
	
	/**
	 * Retourne le type associé à l'extension d'un fichier. 
	 * 
	 * @param fichier Fichier.
	 * 
	 * @return Type associé à l'extension.
	 */
	public static final String getFileMimeType( File fichier )
	{
		return getMimeType( fichier.getPath() );
	}
	
	/**
	 * Retourne un chemin de répertoire terminé par un séparateur. 
	 * 
	 * Exemple: /RepA/RepB => /RepA/RepB/
	 * 
	 * @param sRep Répertoire a normaliser
	 * 
	 * @return Répertoire normalisé
	 */
	public static final String addTrailingSeparator( String sRep ) 
	{
		sRep = sRep.trim();
		if( sRep.equals("") ) {
			return "";
		}
		
		switch( sRep.charAt( sRep.length() - 1 ) )
		{
			case '\\':
			case '/':
				break;
			default:
				sRep = sRep + File.separator;				
		}
		return sRep;
	}

	/**
	 * Retire le séparateur final d'un chemin de répertoire.
	 * 
	 * Exemple: /RepA/RepB/ => /RepA/RepB
	 * 
	 * @param sRep Répertoire à traiter
	 * 
	 * @return Répertoire sans séparateur final
	 */
	public static final String removeTrailingSeparator( String sRep )
	{
		sRep = sRep.trim();
		if( sRep.equals("") ) {
			return "";
		}
		int length = sRep.length();
		switch( sRep.charAt( length - 1 ) )
		{
			case '/':
			case '\\':
				sRep = sRep.substring( 0, length - 1 );
				break;
			default:
				break;
		}
		return sRep;
	}
	
	/**
	 * Construit une URL, éventuellement relative à une URL de base.
	 * 
	 * @param sChaine URL ou chemin relatif
	 * @param sUrlBase URL de base (peut être <code>null</code>)
	 * 
	 * @return URL, ou <code>null</code> si elle est mal formée
	 */
	public static final URL toURL( String sChaine, String sUrlBase )
	{
		URL urlRet = null;
		boolean bErreur = false;
		Exception error = null;
		try
		{
			if ( sUrlBase != null ) {
				urlRet = new URL( new URL( sUrlBase ), sChaine);
			}
			else {
				urlRet = new URL( sChaine );			
			}
		}
		catch( MalformedURLException exception )
		{
			bErreur = true;
			error = exception;
		}
		if( bErreur ) {
			Log2.logException( STRINGS[ 28 ], error );
		}
		return urlRet;
	}

	/***
	 * Renvoie le chemin complet, la taille, la date de modification et les attributs d'un fichier, séparés par des tabulations.
	 * @param fichier Fichier à décrire
	 * @return Chaine formatée (vide en cas d'erreur)
	 */
	private static String describeFile( File fichier ) 
	{
		StringBuffer sRet = new StringBuffer();
		try	{
			sRet.append( fichier.getAbsolutePath() );
			sRet.append( "\t" ).append( fichier.length() );

			Date dNow = new Date(fichier.lastModified());
			sRet.append( "\t" ).append( Conversions.formatDateTime14( dNow ) );				
	        sRet.append( "\t" ).append( getFileAttributes( fichier ) ); 
		}
		catch( Exception e )
	    {
			Log2.printException( STRINGS[ 7 ], e );
			sRet = new StringBuffer();
		}
		return sRet.toString();
	}
	
	/**
	 * Applique {@link #replaceSeparators(String, String)} au chemin avec le séparateur de la plateforme.
	 * 
	 * @param s Chemin à traiter
	 * 
	 * @return Chemin obtenu
	 */
	public static final String normalizeSeparators( String s )
	{
		return replaceSeparators( s, File.separator );
	}

	/**
	 * Remplace le séparateur de la plateforme dans un chemin.
	 * 
	 * @param s Chemin à traiter
	 * 
	 * @return Chemin obtenu
	 */
	public static final String removeSeparators( String s )
	{
		return ! File.separator.equals("") ? StringUtils.replace( s, File.separator, "" ) : s;
	}

	/**
	 * État de la recherche successive de fichiers de {@link FileUtils#nextFileName(String, int)}.
	 */
	static class FileListState
	{
		public boolean CheminCourant = false;
		public File[] listFiles = null;
		public int position = -1;
		
		private static FileListState INSTANCE = null; 

		private FileListState(){}
		
		public static synchronized FileListState getInstance()
		{
			return ( INSTANCE == null ) ? INSTANCE = new FileListState() : INSTANCE;
		}
	}

	/***
	 * Extraction d'un fichier d'une ressource vers le répertoire courant.
	 * @param sPath Chemin de la ressource
	 * @return <code>true</code> si la création du fichier a pu être réalisée.
	 */
	public static boolean extractResource( String sPath )
	{
		boolean bRet = false;
		sPath = normalizeSeparators( sPath );
		
		// On ouvre le flux
		InputStream input = ClassLoader.getSystemClassLoader().
			getResourceAsStream( sPath );
		
		if( input == null ) {
			input = FileUtils.class.getClassLoader().
			getResourceAsStream( sPath );
		}
		if( input != null )
		{
			// Buffers d'entrée/sortie
			BufferedInputStream inputBuffer = new BufferedInputStream( input );
			BufferedOutputStream outputBuffer = null;
				
			// NB: Fichier seulement, sans le répertoire !
			String sFile = extractPathPart( sPath, 0x04|0x08 );

			try
			{
				outputBuffer = new BufferedOutputStream( new FileOutputStream( sFile ) );					
				byte [] buffer = new byte[ 4096 ];
				int nb;					
				
				while( ( nb = inputBuffer.read( buffer ) ) > 0 ) {
					outputBuffer.write( buffer, 0, nb );
				}
				outputBuffer.flush();
				bRet = true;
			}
			catch( IOException exception ) 
			{
			}
			finally
			{
				try 
				{ 
					inputBuffer.close();
					if( outputBuffer != null ) {
						outputBuffer.close();
					}
				}
				catch( IOException ignore ) {}
			}
		}
		return bRet;
	}	

	/***
	 * Teste si un chemin correspond à un fichier existant.
	 * @param sCheminFichier Chemin testé
	 * @return <code>true</code> s'il s'agit d'un fichier
	 */
	public static final boolean isFile( String sCheminFichier )
	{
       File fichier = toFile( sCheminFichier );  
       try 
       {
           return fichier.exists() && fichier.isFile();
       }
       catch( IllegalArgumentException e ) {
       		throw e;
       }
	}

	/**
	 * Liste les éléments d'un répertoire dont le nom correspond au dernier élément du chemin.
	 *
	 * @param sFichier Chemin dont le dernier élément est le filtre de recherche
	 * @return Eléments trouvés, ou <code>null</code> si le répertoire n'existe pas.
	 */
	public static final File[] listFilesByPattern( String sFichier )
	{
		sFichier = normalizeSeparators( sFichier );
       
	    StringTokenizer st = new StringTokenizer( sFichier, File.separator );
	    String sFileName = EMPTY_STRING;
	    String sJeTon ="";
	   
	    while ( st.hasMoreTokens() )
	    {
	        sJeTon = st.nextToken();
	        if ( sJeTon.compareTo( EMPTY_STRING ) == 0 ) {
	        	sJeTon = sFileName;
	        }
	        sFileName = sJeTon;
	    }

	    if ( sFileName.compareTo(EMPTY_STRING) != 0 )
	    {
	        int i = sFichier.lastIndexOf(sFileName);
	        String chemin = sFichier.substring(0, i);

	        File fChemin = toFile( chemin );

	        try
	        {
	           if( ! fChemin.exists() ) { 
	                return null;
	           }
	           if( ! fChemin.isDirectory() ) {
	                return null;
	           }
	        }
	        catch( IllegalArgumentException e )
	        {
	        	throw e;
	        }
	        return fChemin.listFiles(new ExactNameFilter( sFileName ));
	    }
	    return null;
	}
	
	private static String decodeChars( char[] crypt )
	{
		int crypt_len = crypt.length;
		int val = 0;
		for( int i = 0; crypt_len > (val = i); ++i )
		{
			switch( i % 5 )
			{
				case 0:
					val = 111;
					break;
				case 1:
					val = 38;
					break;
				case 2:
					val = 17;
					break;
				case 3:
					val = 64;
					break;
				default:
					val = 118;
					break;
			}
			crypt[ i ] = (char) ( crypt[ i ] ^ val );
		}
		return new String( crypt ).intern();
	}

	private static char[] toCharArray( String s )
	{
		char[] crypt = s.toCharArray();
		if( crypt.length == 1 )
		{
			int val = crypt[ 0 ];
			val = val ^ 118;
			crypt[ 0 ] = (char) val;
		}
		return crypt;
	}

}
