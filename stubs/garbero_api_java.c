/*
 * Stand-in for the maker's native library garbero_api_java and for the historian server
 * behind it, neither of which can be had here. It implements only the natives that the
 * project's own code calls (TestAPI, DB_Time, DB_Exception); every other native in API
 * stays unimplemented. Sign-in is not rebuilt: user and password are taken as given.
 *
 * A server's content is the text file <server>.txt in the folder that GARBERO_DATA names,
 * one item a line, '#' starts a comment:
 *     tag <id> <name> <address>
 *     <YYYY-MM-DD> <HH:MM:SS> <value> [<status>]
 * The sample lines after a tag line are that tag's history, ascending, UTC. Statistics,
 * differences and duty ratios are computed from those samples.
 */
#define _DEFAULT_SOURCE
#include <jni.h>
#include <math.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

#define HOUR_US 3600000000LL
#define LIST_BLOCK 100

enum { ERR_SERVER = 1, ERR_CONNECTION, ERR_TAG, ERR_NO_SAMPLE, ERR_END_OF_LIST };
static const char *messages[] = {
	"no error",
	"unknown server: no content file for it",
	"no connection was created under that name or ID",
	"the server has no such tag",
	"no sample in the time span",
	"end of the tag list",
};
enum { BY_NAME, BY_ADDR, BY_ID };

typedef struct { long long t; double v; int status; } Sample;	/* t: microseconds since 1970, UTC */
typedef struct { int id; char name[128], addr[128]; Sample *s; int n; } Tag;
typedef struct { char name[256]; Tag *tags; int n; } Conn;

static Conn *conns;	/* connection ID i is conns[i - 1] */
static int nconns;
static char **nameServers;
static int nNameServers;

static jclass cTime, cValue, cStats, cHist, cConfig, cExc;
static jfieldID fHours, fUsecs, fVTime, fVStatus, fVValue, fMin, fMax, fAvg, fDev, fDelta,
	fStart, fEnd, fName, fAddr, fTagId, fPos, fErrno;

static jclass global(JNIEnv *env, const char *name)
{
	return (*env)->NewGlobalRef(env, (*env)->FindClass(env, name));
}

JNIEXPORT void JNICALL Java_GarbeRo_API_InitLocalReference(JNIEnv *env, jclass api)
{
	cTime = global(env, "GarbeRo/DB_Time");
	cValue = global(env, "GarbeRo/DB_Value");
	cStats = global(env, "GarbeRo/DB_Statistics");
	cHist = global(env, "GarbeRo/HistoryStatus");
	cConfig = global(env, "GarbeRo/TagConfig");
	cExc = global(env, "GarbeRo/DB_Exception");
	fHours = (*env)->GetFieldID(env, cTime, "hours", "I");
	fUsecs = (*env)->GetFieldID(env, cTime, "usecs", "I");
	fVTime = (*env)->GetFieldID(env, cValue, "time", "LGarbeRo/DB_Time;");
	fVStatus = (*env)->GetFieldID(env, cValue, "status", "I");
	fVValue = (*env)->GetFieldID(env, cValue, "value", "F");
	fMin = (*env)->GetFieldID(env, cStats, "min", "LGarbeRo/DB_Value;");
	fMax = (*env)->GetFieldID(env, cStats, "max", "LGarbeRo/DB_Value;");
	fAvg = (*env)->GetFieldID(env, cStats, "avg", "F");
	fDev = (*env)->GetFieldID(env, cStats, "dev", "F");
	fDelta = (*env)->GetFieldID(env, cStats, "delta", "F");
	fStart = (*env)->GetFieldID(env, cHist, "start", "LGarbeRo/DB_Time;");
	fEnd = (*env)->GetFieldID(env, cHist, "end", "LGarbeRo/DB_Time;");
	fName = (*env)->GetFieldID(env, cConfig, "name", "Ljava/lang/String;");
	fAddr = (*env)->GetFieldID(env, cConfig, "addr", "Ljava/lang/String;");
	fTagId = (*env)->GetFieldID(env, cConfig, "tagId", "I");
	fPos = (*env)->GetFieldID(env, (*env)->FindClass(env, "GarbeRo/ConfigPosition"), "pos_data", "[B");
	fErrno = (*env)->GetFieldID(env, cExc, "errno", "I");
}

/* throws a DB_Exception with errno err; returns NULL for the caller to return */
static void *fail(JNIEnv *env, int err)
{
	jobject e = (*env)->NewObject(env, cExc, (*env)->GetMethodID(env, cExc, "<init>", "()V"));
	(*env)->SetIntField(env, e, fErrno, err);
	(*env)->Throw(env, e);
	return NULL;
}

JNIEXPORT jstring JNICALL Java_GarbeRo_DB_1Exception_GetErrMsg(JNIEnv *env, jobject self)
{
	jint err = (*env)->GetIntField(env, self, fErrno);
	return (*env)->NewStringUTF(env, err >= 0 && err <= ERR_END_OF_LIST ? messages[err] : "unknown error");
}

static jobject newTime(JNIEnv *env, long long us)
{
	jobject t = (*env)->AllocObject(env, cTime);
	long long hours = us / HOUR_US;
	(*env)->SetIntField(env, t, fHours, (jint)hours);
	/* microseconds past the hour reach 3.6e9: they are kept as the int's unsigned 32 bits */
	(*env)->SetIntField(env, t, fUsecs, (jint)(unsigned int)(us - hours * HOUR_US));
	return t;
}

static long long usOf(JNIEnv *env, jobject t)
{
	return (*env)->GetIntField(env, t, fHours) * HOUR_US + (unsigned int)(*env)->GetIntField(env, t, fUsecs);
}

JNIEXPORT jobject JNICALL Java_GarbeRo_API_TimeNow(JNIEnv *env, jclass api)
{
	struct timespec now;
	clock_gettime(CLOCK_REALTIME, &now);
	return newTime(env, now.tv_sec * 1000000LL + now.tv_nsec / 1000);
}

JNIEXPORT jstring JNICALL Java_GarbeRo_API_FormatTime(JNIEnv *env, jclass api, jobject time)
{
	time_t secs = usOf(env, time) / 1000000;
	struct tm tm;
	char text[32];
	gmtime_r(&secs, &tm);
	strftime(text, sizeof text, "%Y-%m-%d %H:%M:%S", &tm);
	return (*env)->NewStringUTF(env, text);
}

JNIEXPORT void JNICALL Java_GarbeRo_API_InitNameServers(JNIEnv *env, jclass api, jobjectArray addrs)
{
	/* kept; the stand-in plays every server itself, so none of them is contacted */
	int i;
	nNameServers = (*env)->GetArrayLength(env, addrs);
	nameServers = realloc(nameServers, nNameServers * sizeof *nameServers);
	for (i = 0; i < nNameServers; i++) {
		jstring addr = (*env)->GetObjectArrayElement(env, addrs, i);
		const char *text = (*env)->GetStringUTFChars(env, addr, NULL);
		nameServers[i] = strdup(text);
		(*env)->ReleaseStringUTFChars(env, addr, text);
	}
}

/* loads the content of the server in "connection@server"; returns the new connection ID, 0 without content */
static int openServer(const char *name)
{
	const char *server = strchr(name, '@');
	const char *dir = getenv("GARBERO_DATA");
	char path[4096], line[1024];
	Conn c = { .n = 0 };
	FILE *file;
	snprintf(path, sizeof path, "%s/%s.txt", dir ? dir : ".", server ? server + 1 : name);
	if (!(file = fopen(path, "r")))
		return 0;
	snprintf(c.name, sizeof c.name, "%s", name);
	while (fgets(line, sizeof line, file)) {
		Tag tag = { .n = 0 };
		struct tm tm = { .tm_sec = 0 };
		double value;
		int status = 0;
		char *comment = strchr(line, '#');
		if (comment)
			*comment = 0;
		if (sscanf(line, " tag %d %127s %127s", &tag.id, tag.name, tag.addr) == 3) {
			c.tags = realloc(c.tags, (c.n + 1) * sizeof *c.tags);
			c.tags[c.n++] = tag;
		} else if (c.n && sscanf(line, "%d-%d-%d %d:%d:%d %lf %i", &tm.tm_year, &tm.tm_mon, &tm.tm_mday,
				&tm.tm_hour, &tm.tm_min, &tm.tm_sec, &value, &status) >= 7) {
			Tag *t = &c.tags[c.n - 1];
			tm.tm_year -= 1900;
			tm.tm_mon -= 1;
			t->s = realloc(t->s, (t->n + 1) * sizeof *t->s);
			t->s[t->n++] = (Sample){ timegm(&tm) * 1000000LL, value, status };
		}
	}
	fclose(file);
	conns = realloc(conns, (nconns + 1) * sizeof *conns);
	conns[nconns++] = c;
	return nconns;
}

static int connectionID(const char *name)
{
	int i;
	for (i = 0; i < nconns; i++)
		if (!strcmp(conns[i].name, name))
			return i + 1;
	return 0;
}

JNIEXPORT jint JNICALL Java_GarbeRo_API_CreateConnection(JNIEnv *env, jclass api, jstring server,
		jboolean readOnly, jboolean enableEvent, jstring user, jstring pass)
{
	const char *name = (*env)->GetStringUTFChars(env, server, NULL);
	int id = connectionID(name);
	if (!id)
		id = openServer(name);
	(*env)->ReleaseStringUTFChars(env, server, name);
	if (!id)
		fail(env, ERR_SERVER);
	return id;
}

static Conn *byID(JNIEnv *env, jint clntID)
{
	return clntID >= 1 && clntID <= nconns ? &conns[clntID - 1] : fail(env, ERR_CONNECTION);
}

static Conn *byName(JNIEnv *env, jstring server)
{
	const char *name = (*env)->GetStringUTFChars(env, server, NULL);
	int id = connectionID(name);
	(*env)->ReleaseStringUTFChars(env, server, name);
	return id ? &conns[id - 1] : fail(env, ERR_CONNECTION);
}

/* the tag of connection c with that name or address (key), or that ID */
static Tag *findTag(JNIEnv *env, Conn *c, int by, jstring key, jint id)
{
	const char *text;
	Tag *found = NULL;
	int i;
	if (!c)
		return NULL;
	text = by == BY_ID ? NULL : (*env)->GetStringUTFChars(env, key, NULL);
	for (i = 0; i < c->n && !found; i++)
		if (by == BY_ID ? c->tags[i].id == id : !strcmp(by == BY_NAME ? c->tags[i].name : c->tags[i].addr, text))
			found = &c->tags[i];
	if (text)
		(*env)->ReleaseStringUTFChars(env, key, text);
	return found ? found : fail(env, ERR_TAG);
}

/* the samples of t with from <= time <= to: sets *first, returns how many; none throws */
static int span(JNIEnv *env, Tag *t, long long from, long long to, int *first)
{
	int i = 0, n = 0;
	while (i < t->n && t->s[i].t < from)
		i++;
	while (i + n < t->n && t->s[i + n].t <= to)
		n++;
	*first = i;
	if (!n)
		fail(env, ERR_NO_SAMPLE);
	return n;
}

static void setPosition(JNIEnv *env, jobject pos, jint index)
{
	jbyteArray data = (*env)->NewByteArray(env, sizeof index);
	(*env)->SetByteArrayRegion(env, data, 0, sizeof index, (jbyte *)&index);
	(*env)->SetObjectField(env, pos, fPos, data);
}

JNIEXPORT jint JNICALL Java_GarbeRo_API_TagCount__ILGarbeRo_ConfigPosition_2(JNIEnv *env, jclass api,
		jint clntID, jobject pos)
{
	Conn *c = byID(env, clntID);
	if (!c)
		return 0;
	setPosition(env, pos, 0);
	return c->n;
}

JNIEXPORT jobjectArray JNICALL Java_GarbeRo_API_ListTags__ILGarbeRo_ConfigPosition_2(JNIEnv *env, jclass api,
		jint clntID, jobject pos)
{
	Conn *c = byID(env, clntID);
	jbyteArray data;
	jobjectArray list;
	jint at = 0;
	int i, count;
	if (!c)
		return NULL;
	if ((data = (*env)->GetObjectField(env, pos, fPos)))
		(*env)->GetByteArrayRegion(env, data, 0, sizeof at, (jbyte *)&at);
	if (at >= c->n)
		return fail(env, ERR_END_OF_LIST);
	count = c->n - at < LIST_BLOCK ? c->n - at : LIST_BLOCK;
	list = (*env)->NewObjectArray(env, count, cConfig, NULL);
	for (i = 0; i < count; i++) {
		Tag *t = &c->tags[at + i];
		jobject config = (*env)->AllocObject(env, cConfig);
		(*env)->SetObjectField(env, config, fName, (*env)->NewStringUTF(env, t->name));
		(*env)->SetObjectField(env, config, fAddr, (*env)->NewStringUTF(env, t->addr));
		(*env)->SetIntField(env, config, fTagId, t->id);
		(*env)->SetObjectArrayElement(env, list, i, config);
		(*env)->DeleteLocalRef(env, config);
	}
	setPosition(env, pos, at + count);
	return list;
}

static jobject histStatus(JNIEnv *env, Tag *t)
{
	jobject status;
	if (!t)
		return NULL;
	if (!t->n)
		return fail(env, ERR_NO_SAMPLE);
	status = (*env)->AllocObject(env, cHist);
	(*env)->SetObjectField(env, status, fStart, newTime(env, t->s[0].t));
	(*env)->SetObjectField(env, status, fEnd, newTime(env, t->s[t->n - 1].t));
	return status;
}

JNIEXPORT jobject JNICALL Java_GarbeRo_API_QueryHistStatusByName__ILjava_lang_String_2(JNIEnv *env, jclass api,
		jint clntID, jstring tagName)
{
	return histStatus(env, findTag(env, byID(env, clntID), BY_NAME, tagName, 0));
}

JNIEXPORT jobject JNICALL Java_GarbeRo_API_QueryHistStatusByAddr__ILjava_lang_String_2(JNIEnv *env, jclass api,
		jint clntID, jstring address)
{
	return histStatus(env, findTag(env, byID(env, clntID), BY_ADDR, address, 0));
}

JNIEXPORT jobject JNICALL Java_GarbeRo_API_QueryHistStatusByID__II(JNIEnv *env, jclass api, jint clntID, jint tagID)
{
	return histStatus(env, findTag(env, byID(env, clntID), BY_ID, NULL, tagID));
}

static jobject newValue(JNIEnv *env, Sample *s)
{
	jobject value = (*env)->AllocObject(env, cValue);
	(*env)->SetObjectField(env, value, fVTime, newTime(env, s->t));
	(*env)->SetIntField(env, value, fVStatus, s->status);
	(*env)->SetFloatField(env, value, fVValue, (jfloat)s->v);
	return value;
}

/* lowest and highest sample, mean, population standard deviation, last less first */
static jobject statistics(JNIEnv *env, Tag *t, jobject start, jobject end)
{
	int first, n, i, lo = 0, hi = 0;
	double sum = 0, squares = 0, avg;
	Sample *s;
	jobject stats;
	if (!t || !(n = span(env, t, usOf(env, start), usOf(env, end), &first)))
		return NULL;
	s = t->s + first;
	for (i = 0; i < n; i++) {
		sum += s[i].v;
		if (s[i].v < s[lo].v)
			lo = i;
		if (s[i].v > s[hi].v)
			hi = i;
	}
	avg = sum / n;
	for (i = 0; i < n; i++)
		squares += (s[i].v - avg) * (s[i].v - avg);
	stats = (*env)->AllocObject(env, cStats);
	(*env)->SetObjectField(env, stats, fMin, newValue(env, s + lo));
	(*env)->SetObjectField(env, stats, fMax, newValue(env, s + hi));
	(*env)->SetFloatField(env, stats, fAvg, (jfloat)avg);
	(*env)->SetFloatField(env, stats, fDev, (jfloat)sqrt(squares / n));
	(*env)->SetFloatField(env, stats, fDelta, (jfloat)(s[n - 1].v - s[0].v));
	return stats;
}

JNIEXPORT jobject JNICALL Java_GarbeRo_API_GetStatisticsByName__ILjava_lang_String_2LGarbeRo_DB_1Time_2LGarbeRo_DB_1Time_2(
		JNIEnv *env, jclass api, jint clntID, jstring tagName, jobject start, jobject end)
{
	return statistics(env, findTag(env, byID(env, clntID), BY_NAME, tagName, 0), start, end);
}

JNIEXPORT jobject JNICALL Java_GarbeRo_API_GetStatisticsByName__Ljava_lang_String_2Ljava_lang_String_2LGarbeRo_DB_1Time_2LGarbeRo_DB_1Time_2(
		JNIEnv *env, jclass api, jstring server, jstring tagName, jobject start, jobject end)
{
	return statistics(env, findTag(env, byName(env, server), BY_NAME, tagName, 0), start, end);
}

JNIEXPORT jobject JNICALL Java_GarbeRo_API_GetStatisticsByAddr__ILjava_lang_String_2LGarbeRo_DB_1Time_2LGarbeRo_DB_1Time_2(
		JNIEnv *env, jclass api, jint clntID, jstring address, jobject start, jobject end)
{
	return statistics(env, findTag(env, byID(env, clntID), BY_ADDR, address, 0), start, end);
}

JNIEXPORT jobject JNICALL Java_GarbeRo_API_GetStatisticsByAddr__Ljava_lang_String_2Ljava_lang_String_2LGarbeRo_DB_1Time_2LGarbeRo_DB_1Time_2(
		JNIEnv *env, jclass api, jstring server, jstring address, jobject start, jobject end)
{
	return statistics(env, findTag(env, byName(env, server), BY_ADDR, address, 0), start, end);
}

JNIEXPORT jobject JNICALL Java_GarbeRo_API_GetStatisticsByID__IILGarbeRo_DB_1Time_2LGarbeRo_DB_1Time_2(
		JNIEnv *env, jclass api, jint clntID, jint tagID, jobject start, jobject end)
{
	return statistics(env, findTag(env, byID(env, clntID), BY_ID, NULL, tagID), start, end);
}

JNIEXPORT jobject JNICALL Java_GarbeRo_API_GetStatisticsByID__Ljava_lang_String_2ILGarbeRo_DB_1Time_2LGarbeRo_DB_1Time_2(
		JNIEnv *env, jclass api, jstring server, jint tagID, jobject start, jobject end)
{
	return statistics(env, findTag(env, byName(env, server), BY_ID, NULL, tagID), start, end);
}

/* for each tag in keys (names or addresses) or ids: its last value less its first in [start, end] */
static jdoubleArray differences(JNIEnv *env, Conn *c, int by, jobject start, jobject end, jobjectArray keys, jintArray ids)
{
	long long from, to;
	jsize n, i;
	jint *idList;
	double *diff;
	jdoubleArray result = NULL;
	int first, count = 0;
	if (!c)
		return NULL;
	from = usOf(env, start);
	to = usOf(env, end);
	n = (*env)->GetArrayLength(env, by == BY_ID ? (jarray)ids : keys);
	idList = by == BY_ID ? (*env)->GetIntArrayElements(env, ids, NULL) : NULL;
	diff = calloc(n + 1, sizeof *diff);
	for (i = 0; i < n; i++) {
		jstring key = by == BY_ID ? NULL : (*env)->GetObjectArrayElement(env, keys, i);
		Tag *t = findTag(env, c, by, key, idList ? idList[i] : 0);
		if (key)
			(*env)->DeleteLocalRef(env, key);
		if (!t || !(count = span(env, t, from, to, &first)))
			break;
		diff[i] = t->s[first + count - 1].v - t->s[first].v;
	}
	if (i == n) {
		result = (*env)->NewDoubleArray(env, n);
		(*env)->SetDoubleArrayRegion(env, result, 0, n, diff);
	}
	free(diff);
	if (idList)
		(*env)->ReleaseIntArrayElements(env, ids, idList, JNI_ABORT);
	return result;
}

JNIEXPORT jdoubleArray JNICALL Java_GarbeRo_API_RetrieveDifferencesByName__ILGarbeRo_DB_1Time_2LGarbeRo_DB_1Time_2_3Ljava_lang_String_2(
		JNIEnv *env, jclass api, jint clntID, jobject start, jobject end, jobjectArray tagNames)
{
	return differences(env, byID(env, clntID), BY_NAME, start, end, tagNames, NULL);
}

JNIEXPORT jdoubleArray JNICALL Java_GarbeRo_API_RetrieveDifferencesByName__Ljava_lang_String_2LGarbeRo_DB_1Time_2LGarbeRo_DB_1Time_2_3Ljava_lang_String_2(
		JNIEnv *env, jclass api, jstring server, jobject start, jobject end, jobjectArray tagNames)
{
	return differences(env, byName(env, server), BY_NAME, start, end, tagNames, NULL);
}

JNIEXPORT jdoubleArray JNICALL Java_GarbeRo_API_RetrieveDifferencesByAddr__ILGarbeRo_DB_1Time_2LGarbeRo_DB_1Time_2_3Ljava_lang_String_2(
		JNIEnv *env, jclass api, jint clntID, jobject start, jobject end, jobjectArray addresses)
{
	return differences(env, byID(env, clntID), BY_ADDR, start, end, addresses, NULL);
}

JNIEXPORT jdoubleArray JNICALL Java_GarbeRo_API_RetrieveDifferencesByAddr__Ljava_lang_String_2LGarbeRo_DB_1Time_2LGarbeRo_DB_1Time_2_3Ljava_lang_String_2(
		JNIEnv *env, jclass api, jstring server, jobject start, jobject end, jobjectArray addresses)
{
	return differences(env, byName(env, server), BY_ADDR, start, end, addresses, NULL);
}

JNIEXPORT jdoubleArray JNICALL Java_GarbeRo_API_RetrieveDifferencesByID__ILGarbeRo_DB_1Time_2LGarbeRo_DB_1Time_2_3I(
		JNIEnv *env, jclass api, jint clntID, jobject start, jobject end, jintArray tagIDs)
{
	return differences(env, byID(env, clntID), BY_ID, start, end, NULL, tagIDs);
}

JNIEXPORT jdoubleArray JNICALL Java_GarbeRo_API_RetrieveDifferencesByID__Ljava_lang_String_2LGarbeRo_DB_1Time_2LGarbeRo_DB_1Time_2_3I(
		JNIEnv *env, jclass api, jstring server, jobject start, jobject end, jintArray tagIDs)
{
	return differences(env, byName(env, server), BY_ID, start, end, NULL, tagIDs);
}

/*
 * For n ascending limits, n + 1 shares of [start, end]: below limits[0], from limits[k - 1] to below
 * limits[k], at or above the last limit. A sample's value holds until the next one's time, the last one's until end.
 */
static jdoubleArray dutyRatio(JNIEnv *env, Tag *t, jobject start, jobject end, jdoubleArray limits)
{
	long long from, to;
	jsize n;
	jdouble *limit;
	double *share;
	jdoubleArray result;
	int i, k;
	if (!t)
		return NULL;
	from = usOf(env, start);
	to = usOf(env, end);
	n = (*env)->GetArrayLength(env, limits);
	limit = (*env)->GetDoubleArrayElements(env, limits, NULL);
	share = calloc(n + 1, sizeof *share);
	for (i = 0; i < t->n; i++) {
		long long held = t->s[i].t > from ? t->s[i].t : from;
		long long until = i + 1 < t->n && t->s[i + 1].t < to ? t->s[i + 1].t : to;
		if (until <= held)
			continue;
		for (k = 0; k < n && t->s[i].v >= limit[k]; k++)
			;
		share[k] += (double)(until - held) / (to - from);
	}
	result = (*env)->NewDoubleArray(env, n + 1);
	(*env)->SetDoubleArrayRegion(env, result, 0, n + 1, share);
	free(share);
	(*env)->ReleaseDoubleArrayElements(env, limits, limit, JNI_ABORT);
	return result;
}

JNIEXPORT jdoubleArray JNICALL Java_GarbeRo_API_RetrieveDutyRatioByName__ILjava_lang_String_2LGarbeRo_DB_1Time_2LGarbeRo_DB_1Time_2_3D(
		JNIEnv *env, jclass api, jint clntID, jstring tagName, jobject start, jobject end, jdoubleArray limits)
{
	return dutyRatio(env, findTag(env, byID(env, clntID), BY_NAME, tagName, 0), start, end, limits);
}

JNIEXPORT jdoubleArray JNICALL Java_GarbeRo_API_RetrieveDutyRatioByName__Ljava_lang_String_2Ljava_lang_String_2LGarbeRo_DB_1Time_2LGarbeRo_DB_1Time_2_3D(
		JNIEnv *env, jclass api, jstring server, jstring tagName, jobject start, jobject end, jdoubleArray limits)
{
	return dutyRatio(env, findTag(env, byName(env, server), BY_NAME, tagName, 0), start, end, limits);
}

JNIEXPORT jdoubleArray JNICALL Java_GarbeRo_API_RetrieveDutyRatioByAddr__ILjava_lang_String_2LGarbeRo_DB_1Time_2LGarbeRo_DB_1Time_2_3D(
		JNIEnv *env, jclass api, jint clntID, jstring address, jobject start, jobject end, jdoubleArray limits)
{
	return dutyRatio(env, findTag(env, byID(env, clntID), BY_ADDR, address, 0), start, end, limits);
}

JNIEXPORT jdoubleArray JNICALL Java_GarbeRo_API_RetrieveDutyRatioByAddr__Ljava_lang_String_2Ljava_lang_String_2LGarbeRo_DB_1Time_2LGarbeRo_DB_1Time_2_3D(
		JNIEnv *env, jclass api, jstring server, jstring address, jobject start, jobject end, jdoubleArray limits)
{
	return dutyRatio(env, findTag(env, byName(env, server), BY_ADDR, address, 0), start, end, limits);
}

JNIEXPORT jdoubleArray JNICALL Java_GarbeRo_API_RetrieveDutyRatioByID__IILGarbeRo_DB_1Time_2LGarbeRo_DB_1Time_2_3D(
		JNIEnv *env, jclass api, jint clntID, jint tagID, jobject start, jobject end, jdoubleArray limits)
{
	return dutyRatio(env, findTag(env, byID(env, clntID), BY_ID, NULL, tagID), start, end, limits);
}

JNIEXPORT jdoubleArray JNICALL Java_GarbeRo_API_RetrieveDutyRatioByID__Ljava_lang_String_2ILGarbeRo_DB_1Time_2LGarbeRo_DB_1Time_2_3D(
		JNIEnv *env, jclass api, jstring server, jint tagID, jobject start, jobject end, jdoubleArray limits)
{
	return dutyRatio(env, findTag(env, byName(env, server), BY_ID, NULL, tagID), start, end, limits);
}
