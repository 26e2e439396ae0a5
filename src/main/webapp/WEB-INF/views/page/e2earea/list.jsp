<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>GPS - E2E areas</title>
<script src="${ctx}/js/list.js" data-ctx="${ctx}"></script></head>
<body>
	<h2>E2E areas</h2>
	<p><a href="${ctx}/E2EArea/addpage">Add</a></p>
	<form id="search" action="${ctx}/E2EArea/SearchE2EArea" onsubmit="return search()">
		Area <select name="e2earea_area"><option value=""></option><c:forEach items="${areaList}" var="item"><option>${item}</option></c:forEach></select>
		Country <input name="e2earea_country">
		<input type="submit" value="Search">
	</form>
	<table id="rows" data-type="3" data-fields="e2earea_area,e2earea_country">
		<thead><tr><th>cn</th><th>Area</th><th>Country</th><th></th></tr></thead>
		<tbody></tbody>
	</table>
</body>
</html>
